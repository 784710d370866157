package unnamed

/** Whether the subscription and visa detail section is open. */
enum class SubscriptionExpandState { COLLAPSED, EXPANDED }
