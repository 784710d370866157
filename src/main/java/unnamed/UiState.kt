package unnamed

/** A state a screen's event flow hands it (see [Empty]). */
abstract class UiState
