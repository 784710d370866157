package unnamed

/**
 * What a card screen's LiveData holds: the form/load states ([FeedbackMessage]: progress, sent,
 * failed) and the card results such as [CardDeleteSuccess].
 */
abstract class ResultState : UiState
