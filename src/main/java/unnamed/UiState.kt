package unnamed

/** A state a screen renders from a ViewModel's state flow. */
interface UiState
