package unnamed

/** Whether a search of the select list found anything. */
enum class ListContentState {
    EMPTY,
    HAS_ITEMS
}
