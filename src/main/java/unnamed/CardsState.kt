package unnamed

/** Which kinds of card the logged-on user has, as the cards screen shows them. */
data class CardsState(val hasVirtualCard: Boolean, val hasPhysicalCards: Boolean)
