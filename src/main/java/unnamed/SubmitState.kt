package unnamed

/** The outcomes of the card options requests, and the endless-card option being offered. */
enum class SubmitState : EmitterState {
    ADDED,
    ADD_ERROR,
    UPDATED,
    REMOVED,
    ENABLED,
    DELETE,
}
