package com.evsaro.baseapp.ui.base

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import unnamed.CardType
import unnamed.RecyclerAdapterBase

/** A row of a card list: the two "add" tiles, the virtual card or a physical card. */
sealed class CardListItem(val viewType: Int)

/** "Add physical card" tile (view type 1401). */
object AddPhysicalCardItem : CardListItem(1401)

/** "Create virtual card" tile (view type 1402), shown while the user has no virtual card. */
object CreateVirtualCardItem : CardListItem(1402)

/** The user's virtual card, cardKind 10 (view type 1403). */
class VirtualCardItem2(val card: UserCardListModel) : CardListItem(1403)

/** A physical card (view type 1404). */
class PhysicalCardItem(val card: UserCardListModel) : CardListItem(1404)

/**
 * Base of the card lists (home pager, my cards): turns the user's cards into rows. With
 * [showVirtualCard] the virtual card comes first, or the "create virtual card" tile when there is
 * none; the physical cards follow; with [showAddCard] the "add physical card" tile closes the list.
 */
abstract class CardRecyclerViewAdapter(
    cards: List<*>,
    val showVirtualCard: Boolean,
    val showAddCard: Boolean
) : RecyclerAdapterBase() {

    val items = ArrayList<CardListItem>()

    init {
        addCards(cards)
    }

    /** Appends the rows for these cards (UserCardListModel) to [items]; the caller notifies. */
    fun addCards(cards: List<*>) {
        val userCards = cards.filterIsInstance<UserCardListModel>()
        if (showVirtualCard) {
            val virtualCard = userCards.firstOrNull { it.kindOfCard == CardType.VIRTUAL_CARD.value }
            items.add(if (virtualCard != null) VirtualCardItem2(virtualCard) else CreateVirtualCardItem)
        }
        userCards.filter { it.kindOfCard != CardType.VIRTUAL_CARD.value }.forEach { items.add(PhysicalCardItem(it)) }
        if (showAddCard) {
            items.add(AddPhysicalCardItem)
        }
    }

    /** Shows the virtual card's new balance (after a pass). */
    fun updateBalance(balance: Double) {
        val index = items.indexOfFirst { it is VirtualCardItem2 }
        if (index != -1) {
            (items[index] as VirtualCardItem2).card.currentAmount = balance
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType
}
