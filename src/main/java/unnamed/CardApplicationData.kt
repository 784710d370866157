package unnamed

/** The card application's form data: the request the form fills step by step. */
typealias CardApplicationData = CreateCardApplicationRequest
