package unnamed

/** Nothing came back where the screen needed data (e.g. the load parameters). */
object Empty : UiState
