package unnamed

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel

/** What a card list reports to its screen: a tile for a card type, a card, or a card's pending-load chip. */
interface CardActionListener {
    /** An "add physical card" or "create virtual card" tile was tapped. */
    fun onActionSelected(cardType: CardType)

    /** A card was tapped. */
    fun onCardClicked(card: UserCardListModel)

    /** The pending (waiting) amount chip of a physical card was tapped. */
    fun onCardAddClicked(card: UserCardListModel)
}
