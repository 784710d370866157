package unnamed

/** A one-off [event] for the screen (e.g. [ProfileDefaults.USER_NOT_FOUND]) held as its state. */
data class UiEventState(val event: Any) : UiState
