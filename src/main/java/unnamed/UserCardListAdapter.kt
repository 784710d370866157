/*
 * Fills card-list rows for three view types that share one item_card_list binding, built in
 * onCreateViewHolder: 1402 needs no item, 1403 reads a VirtualCardItem2 and 1404 a
 * PhysicalCardItem from items by position. Taps go either to a ClickDispatcher or to a
 * CardItemClickListener. The listener forwards to the adapter's public cardClickListener, so the
 * adapter is the link between rows and the screen.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.base.CardRecyclerViewAdapter
import com.evsaro.baseapp.ui.base.PhysicalCardItem
import com.evsaro.baseapp.ui.base.VirtualCardItem2
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import android.view.LayoutInflater
import java.util.ArrayList
import java.util.Locale

class UserCardListAdapter(
    list: ArrayList<Any>,
    showCreateVirtualCard: Boolean,
    val cardClickListener: CardActionListener
) : CardRecyclerViewAdapter(list, showCreateVirtualCard, false) {
    public override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewType = holder.itemViewType
        val itemView = holder.itemView

        // A view type other than 1402, 1403 or 1404 is left unbound.
        when (viewType) {
            // Entry for creating a new virtual card
            1402 -> {
                val binding = (holder as UserCardViewHolder).binding

                binding.title.text = binding.root.context.getString(R.string.virtual_card)

                Glide.with(itemView.context)
                    .load(R.drawable.physical_card_image)
                    .into(binding.cardIcon)

                var sumInfo = binding.root.context.getString(R.string.create)
                val locale = Locale.ROOT

                // The create label is lowercased in Locale.ROOT and only its first character is
                // uppercased, so "CREATE" becomes "Create" whatever the device language.
                sumInfo = sumInfo.lowercase(locale)
                sumInfo = sumInfo.lowercase(locale)
                    .replaceFirstChar { it.uppercaseChar() }

                binding.sumInfo.text = sumInfo

                // Listeners are set on every bind because holders are recycled across view types,
                // and the new listener replaces whatever an earlier row left.
                binding.cardViewContainer.setOnClickListener(
                    ClickDispatcher(
                        this,
                        10
                    )
                )
            }

            1403 -> {
                // The cast relies on the view type matching the item class; any other item class
                // at this position throws ClassCastException.
                val cardItem = items[position] as VirtualCardItem2

                Glide.with(itemView.context)
                    .load(R.drawable.virtual_card_image)
                    .into((holder as UserCardViewHolder).binding.cardIcon)

                val binding = (holder as UserCardViewHolder).binding
                binding.title.text = binding.root.context.getString(R.string.virtual_card)

                binding.signatureVirtualCard.show()
                val cardModel = cardItem.card
                val currentAmount = cardModel.currentAmount
                // A null balance shows empty text rather than a formatted zero.
                binding.sumInfo.text = if (currentAmount != null) {
                    AppUtils.formatCurrency(currentAmount)
                } else {
                    ""
                }

                // Kind 2 ends in onCardClicked, the same callback as a physical card tap.
                binding.cardViewContainer.setOnClickListener(
                    CardItemClickListener(
                        this, cardModel,
                        2
                    )
                )
            }

            1404 -> {
                val cardItem = items[position] as PhysicalCardItem

                val imageResolver = CardImageResolver(itemView.context)
                val cardModel = cardItem.card

                // A null cardTypeId becomes 0 and negatives are clamped to 0, so -3 asks for
                // getCardImageResId(0).
                val imageResId =
                    imageResolver.getCardImageResId(Math.max(0, cardModel.cardTypeId ?: 0))

                Glide.with(itemView.context)
                    .load(imageResId)
                    .into((holder as UserCardViewHolder).binding.cardIcon)

                // The alias is capitalised like the create label, so "MY CARD" becomes "My card";
                // a null alias sets a null title, which the TextView shows as empty.
                var cardName: String? = cardModel.alias
                cardName?.let {
                    cardName = cardName!!.lowercase(Locale.ROOT)
                    cardName = cardName!!.lowercase(Locale.ROOT)
                        .replaceFirstChar { it.uppercaseChar() }
                }


                val binding = (holder as UserCardViewHolder).binding
                binding.title.text = cardName

                val currentAmount = cardModel.currentAmount
                binding.sumInfo.text = if (currentAmount != null) {
                    AppUtils.formatCurrency(currentAmount)
                } else {
                    ""
                }

                binding.cardViewContainer.setOnClickListener(
                    CardItemClickListener(
                        this, cardModel,
                        0
                    )
                )

                val root = binding.root
                // The cast assumes the app's Application object is a BaseApplication.
                val nfcAvailable = (root.context.applicationContext as BaseApplication).appMenu
                    .isNfcAvailable(root.context)

                // A null waitingAmount counts as 0.0. With 12.5 and NFC the chip shows; 12.5
                // without NFC, or 0.0, hides it.
                val waitingAmount = cardModel.waitingAmount ?: 0.0
                val chipWaitingAmountInfo = binding.chipWaitingAmountInfo

                if (waitingAmount > 0.0 && nfcAvailable) {
                    val pendingAmount = cardModel.waitingAmount
                    binding.waitingAmount.text = if (pendingAmount != null) {
                        AppUtils.formatCurrency(pendingAmount)
                    } else {
                        ""
                    }

                    // Kind 1 makes a chip tap call onCardAddClicked instead of onCardClicked.
                    chipWaitingAmountInfo.setOnClickListener(
                        CardItemClickListener(
                            this, cardModel,
                            1
                        )
                    )

                    chipWaitingAmountInfo.show()
                } else {
                    // The chip is hidden explicitly because a recycled holder may still show it
                    // from an earlier card.
                    chipWaitingAmountInfo.hide()
                }
            }
        }
    }

    public override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; every view type gets
        // this same layout.
        val binding = ItemCardListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return UserCardViewHolder(binding)
    }
}

/** A row of the card list: the item_card_list views. */
class UserCardViewHolder(val binding: ItemCardListBinding) : BaseViewHolder(binding.root)

/**
 * Tells the list's screen about a tap on a card: [kind] 1 is the pending-amount chip, 0 and 2 the
 * card itself (physical and virtual).
 */
class CardItemClickListener(
    private val adapter: UserCardListAdapter,
    private val card: UserCardListModel,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) adapter.cardClickListener.onCardAddClicked(card)
        else adapter.cardClickListener.onCardClicked(card)
    }
}
