package unnamed

/**
 * The outcome of adding a card, read from the status word AddUserCard answers with; an
 * unrecognised word is UNKNOWN.
 */
enum class AddCardResultType {
    ADDED,
    NEED_CONFIRM,
    UPDATED,
    REMOVED,
    INTERRUPTED,
    UNKNOWN
}
