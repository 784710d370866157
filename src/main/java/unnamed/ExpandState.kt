package unnamed

/** Whether an expandable panel (CardInfoDetailButton) shows its body. */
enum class ExpandState {
    COLLAPSED,
    EXPANDED
}
