/*
 * Binds the home card pager: two "add" tiles plus virtual and physical card rows, picked by the
 * holder's view type. onCreateViewHolder inflates item_add_new_card for types 1401 and 1402 and
 * item_card for any other type. onBindViewHolder then casts the holder to the matching class, so
 * both methods must use the same type codes. Every tap goes to cardClickListener: onActionSelected
 * with a CardType for the tiles, or onCardClicked with the bound card for card rows. The listener
 * property sends a tapped CardListItem down the same paths.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.base.CardRecyclerViewAdapter
import com.evsaro.baseapp.ui.base.AddPhysicalCardItem
import com.evsaro.baseapp.ui.base.CardListItem
import com.evsaro.baseapp.ui.base.CreateVirtualCardItem
import com.evsaro.baseapp.ui.base.PhysicalCardItem
import com.evsaro.baseapp.ui.base.VirtualCardItem2
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide

/** The home screen's card pager (MainActivity, MainOnlyCardActivity). */
class CardListAdapter(
    items: ArrayList<UserCardListModel>,
    isClickable: Boolean,
    private val cardClickListener: CardActionListener
) : CardRecyclerViewAdapter(items, isClickable, true) {

    /**
     * A view type outside 1401–1404 matches no branch, so nothing is bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            // "add physical card" tile
            1401 -> with((holder as AddCardViewHolder).binding) {
                addCardText.text = root.context.getString(R.string.add_card)
                cardViewContainer.setOnClickListener {
                    cardClickListener.onActionSelected(CardType.PHYSICAL_CARD)
                }
                Glide.with(holder.itemView.context)
                    .load(R.drawable.physical_card_image)
                    .into(cardIcon)
            }
            // "create virtual card" tile
            1402 -> with((holder as AddCardViewHolder).binding) {
                addCardText.text = root.context.getString(R.string.create_virtual_card)
                cardViewContainer.setOnClickListener {
                    cardClickListener.onActionSelected(CardType.VIRTUAL_CARD)
                }
                Glide.with(holder.itemView.context)
                    .load(R.drawable.virtual_card_image)
                    .into(cardIcon)
                // Only this tile calls show on signatureVirtualCard; the physical "add" tile
                // leaves it as the layout sets it.
                signatureVirtualCard.show()
            }
            // virtual card
            1403 -> {
                val cardHolder = holder as CardItemViewHolder
                // The row is bound only when the item at this position is a VirtualCardItem2;
                // otherwise the holder keeps whatever it showed before.
                val item = items[position]
                if (item is VirtualCardItem2) {
                    val card = item.card
                    with(cardHolder.binding) {
                        title.text = root.context.getString(R.string.virtual_card)
                        signatureVirtualCard.show()
                        Glide.with(holder.itemView.context)
                            .load(R.drawable.virtual_card_image)
                            .into(cardIcon)
                        number.text = card.mifareId
                        subtitle.text = card.cardType ?: ""
                        // A null type or a null balance shows as blank text, not as a default
                        // value.
                        amount.text = card.currentAmount?.formatCurrency() ?: ""
                        // The listener is set again on every bind, so a recycled row reports the
                        // card bound to it now.
                        container.setOnClickListener { cardClickListener.onCardClicked(card) }
                    }
                }
            }
            // physical card
            1404 -> {
                val cardHolder = holder as CardItemViewHolder
                val item = items[position]
                if (item is PhysicalCardItem) {
                    val card = item.card
                    with(cardHolder.binding) {
                        title.text = root.context.getString(R.string.physical_card_with_type, card.cardType ?: "")
                        // The drawable is picked from cardTypeId through CardImageResolver, with a
                        // null id passed as 0.
                        val cardImage = CardImageResolver(holder.itemView.context.applicationContext)
                            .getCardImageResId(card.cardTypeId ?: 0)
                        Glide.with(holder.itemView.context)
                            .load(cardImage)
                            .into(cardIcon)
                        number.text = card.mifareId
                        subtitle.text = card.alias
                        amount.text = card.currentAmount?.formatCurrency() ?: ""
                        container.setOnClickListener { cardClickListener.onCardClicked(card) }
                        // NFC availability is read through the application object, which must
                        // implement AppContextProvider or this cast throws ClassCastException.
                        val isEnabled = (root.context.applicationContext as AppContextProvider).appMenu.isNfcAvailable(root.context)
                        // The waiting-amount chip shows only for a positive waitingAmount (null
                        // counts as 0.0) on a device where isNfcAvailable is true. For example,
                        // 12.5 with NFC shows the chip with 12.5 formatted, while 0.0, null or no
                        // NFC hides it.
                        if (card.waitingAmount?: 0.0 > 0.0 && isEnabled) {
                            waitingAmount.text = card.waitingAmount?.formatCurrency() ?: ""
                            chipWaitingAmountInfo.setOnClickListener { cardClickListener.onCardAddClicked(card) }
                            chipWaitingAmountInfo.show()
                        }
                        else {
                            // Hiding the chip here stops a recycled row from showing a chip left
                            // by a previous card.
                            chipWaitingAmountInfo.hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * Views are inflated with attachToRoot false because RecyclerView attaches them itself; types
     * 1403, 1404 and any other type get item_card.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        if (viewType == 1401 || viewType == 1402) {
            val binding = ItemAddNewCardBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_add_new_card, parent, false))
            AddCardViewHolder(binding)
        }
        else {
            val binding = ItemCardBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false))
            CardItemViewHolder(binding)
        }

    /** A tapped row (ItemClickListener kind 3) goes to cardClickListener as the rows' own clicks send it. */
    val listener: (CardListItem) -> Unit = { item ->
        when (item) {
            // The two add items are matched by equality and card items by type; any other
            // CardListItem is ignored.
            AddPhysicalCardItem -> cardClickListener.onActionSelected(CardType.PHYSICAL_CARD)
            CreateVirtualCardItem -> cardClickListener.onActionSelected(CardType.VIRTUAL_CARD)
            is VirtualCardItem2 -> cardClickListener.onCardClicked(item.card)
            is PhysicalCardItem -> cardClickListener.onCardClicked(item.card)
        }
    }
}

/** Holder of an "add" tile of the card pager. */
class AddCardViewHolder(val binding: ItemAddNewCardBinding) : BaseViewHolder(binding.root)

/** Holder of a card of the card pager. */
class CardItemViewHolder(val binding: ItemCardBinding) : BaseViewHolder(binding.root)
