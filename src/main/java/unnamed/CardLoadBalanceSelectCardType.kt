package unnamed

/** The kind of card topped up; [code] is the TransactionType sent with the commission request. */
enum class CardLoadBalanceSelectCardType(val code: Int) {
    TOPUPPHYSICAL(1),
    TOPUPVIRTUAL(2)
}
