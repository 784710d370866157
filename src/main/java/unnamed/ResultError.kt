package unnamed

/** The card application form's failures (CreateCardApplicationError, CardCenterDateTimeNotFound, ...), told apart by the form screen's collector. */
abstract class ResultError
