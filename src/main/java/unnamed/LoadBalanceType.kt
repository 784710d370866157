package unnamed

/** Which top-up the amount screen is doing: a user's physical card, a guest's card, or a virtual card. */
enum class LoadBalanceType {
    LoadBalanceCard,
    GuestCardLoadBalance,
    LoadBalanceToVirtualCard
}
