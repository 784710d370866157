package unnamed

/** Whether the card's subscription and visa detail panel shows its body. */
enum class SubscriptionExpandState {
    COLLAPSED,
    EXPANDED
}
