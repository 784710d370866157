package unnamed

/** Why the virtual card detail screen has no card to show. */
enum class VirtualCardState {
    Empty,
    Error,
}
