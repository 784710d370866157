package unnamed

/**
 * The kinds of card a home-screen tile stands for. [value] is the card's cardKind in the user
 * card list (UserCardListModel.cardKind): 10 is the virtual card; any other kind is a physical
 * card.
 */
enum class CardType(val value: Int) {
    PHYSICAL_CARD(0),
    VIRTUAL_CARD(10)
}
