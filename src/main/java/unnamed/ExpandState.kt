package unnamed

/** Whether a card detail section is open (its toggle button switches between the two). */
enum class ExpandState { COLLAPSED, EXPANDED }
