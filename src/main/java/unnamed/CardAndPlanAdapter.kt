/*
 * Binds a RecyclerView list in one of two modes, payment card rows or trip plan rows, chosen by
 * the constructor and kept in type. onCreateViewHolder and onBindViewHolder both branch on type,
 * so layout, holder class and item cast match as long as type is not changed after rows exist.
 * Card rows send taps to ItemClickListener and CardSelectionClickListener, which get the adapter
 * itself. Plan rows send taps to ClickActionListener and fill a nested horizontal list through
 * PlanStepAdapter2, passing tripListener down to it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.coreapp.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import java.util.regex.Pattern

/**
 * Shows either payment cards or trip plans in one list. The constructor used fixes which one, and
 * every item in items must match it (CardInfo for cards, Itinerary for plans) or the casts in
 * onBindViewHolder fail.
 */
class CardAndPlanAdapter : RecyclerAdapterBase {
    /**
     * Kept as the reference the caller passed; its size is the row count and rows read it by
     * position.
     */
    val items: List<Any>
    /**
     * A PaymentActivity in card mode or a PlanSelectionHandler in plan mode; it is typed Any, so
     * code that reads it must cast to the type of the current mode.
     */
    val listener: Any

    /** The highlighted payment card row's container; CardSelectionClickListener moves it. */
    var selectedLayout: ConstraintLayout? = null

    /**
     * 0 payment cards
     * 1 trip plans
     */
    var type = 0
    /**
     * Null in card mode and when the two-argument plan constructor is used; otherwise each
     * PlanStepAdapter2 gets it.
     */
    var tripListener: TripPlannerEventHandler?

    constructor(cardList: List<Any>, activity: PaymentActivity) {
        this.items = cardList
        listener = activity
        this.type = 0
        this.tripListener = null
    }

    /**
     * Plan mode: items must hold Itinerary objects.
     */
    constructor(itinerary: ArrayList<Any>, callback: PlanSelectionHandler, tripListener: TripPlannerEventHandler?) {
        items = itinerary
        this.listener = callback
        this.type = 1
        this.tripListener = tripListener
    }

    /**
     * Plan mode with no trip listener.
     */
    constructor(itinerary: ArrayList<Any>, callback: PlanSelectionHandler) : this(itinerary, callback, null)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is ignored because all rows in one adapter share a layout. missingId is set just
     * before each lookup, so the exception names the first required child that is absent. For
     * example, a plan layout without divider fails with the resource name of R.id.divider, and the
     * binding is created only once all seven views are found.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return when (type) {
            1 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_plan, parent, false)

                var missingId = R.id.arrow_button
                val arrowButton = ViewBindingUtils.findChildViewById(missingId, view) as AppCompatImageView?
                if (arrowButton != null) {
                    missingId = R.id.divider
                    val divider = ViewBindingUtils.findChildViewById(missingId, view) as MaterialDivider?
                    if (divider != null) {
                        missingId = R.id.price
                        val price = ViewBindingUtils.findChildViewById(missingId, view) as MaterialTextView?
                        if (price != null) {
                            missingId = R.id.steps_recycler
                            val stepsRecycler = ViewBindingUtils.findChildViewById(missingId, view) as RecyclerView?
                            if (stepsRecycler != null) {
                                missingId = R.id.time
                                val time = ViewBindingUtils.findChildViewById(missingId, view) as MaterialTextView?
                                if (time != null) {
                                    missingId = R.id.time_interval
                                    val timeInterval = ViewBindingUtils.findChildViewById(missingId, view) as MaterialTextView?
                                    if (timeInterval != null) {
                                        missingId = R.id.walk_distance
                                        val walkDistance = ViewBindingUtils.findChildViewById(missingId, view) as MaterialTextView?
                                        if (walkDistance != null) {
                                            return BindingViewHolder(ItemSelectPlanBinding.bind(view))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_card, parent, false)

                // Card layout: the four children are checked the same way before
                // ItemPaymentCardBinding.bind runs.
                var missingId = R.id.card_number
                val cardNumber = ViewBindingUtils.findChildViewById(missingId, view) as MaterialTextView?
                if (cardNumber != null) {
                    missingId = R.id.card_owner_text
                    val cardOwnerText = ViewBindingUtils.findChildViewById(missingId, view) as MaterialTextView?
                    if (cardOwnerText != null) {
                        missingId = R.id.card_type_icon
                        val cardTypeIcon = ViewBindingUtils.findChildViewById(missingId, view) as AppCompatImageView?
                        if (cardTypeIcon != null) {
                            missingId = R.id.more_options_button
                            val moreOptionsButton = ViewBindingUtils.findChildViewById(missingId, view) as AppCompatImageButton?
                            if (moreOptionsButton != null) {
                                val binding = ItemPaymentCardBinding.bind(view)
                                return CardViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * The holder and item casts depend on type matching the constructor that created the items.
     */
    override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
        when (type) {
            1 -> {
                val viewHolder = baseHolder as BindingViewHolder
                val binding: ItemSelectPlanBinding = viewHolder.binding
                val item = items[position] as Itinerary
                val stepsRecycler = binding.stepsRecycler as RecyclerView
                // A new layout manager and a new step adapter are set on every bind, so a recycled
                // row shows only the current plan's legs.
                val layoutManager = LinearLayoutManager(stepsRecycler.context, RecyclerView.HORIZONTAL, false)
                (binding.container as ConstraintLayout).setOnClickListener(
                    ClickActionListener(
                        17,
                        this,
                        item
                    )
                )
                stepsRecycler.layoutManager = layoutManager
                // legs is cast to ArrayList<Leg>, and this fails if it is some other list type.
                stepsRecycler.adapter = PlanStepAdapter2(item.legs as ArrayList<Leg>, tripListener)
                // The distance is formatted as a whole number inside walk_distance_with_value.
                val walkDistance: Int = item.walkDistance.toInt()
                (binding.walkDistance as MaterialTextView).text = binding.root.context
                    .getString(R.string.walk_distance_with_value, walkDistance.toString())
                // Both branches write the price text, so a recycled row never keeps the previous
                // plan's price.
                val number = item.price
                // A null price counts as zero. The price text is written only for a positive
                // price, so 0.0 or null leaves it empty.
                if ((number ?: 0.0) > 0) {
                    (binding.price as MaterialTextView).text = binding.root.context.getString(
                        R.string.price_with_value, number?.let {
                            formatCurrency(
                                it
                            )
                        } ?: String()
                    )
                } else {
                    (binding.price as MaterialTextView).text = ""
                }
                // Start and end are formatted separately and joined as "start - end".
                val start = DateFormatter.formatTime(item.startTime)
                val end = DateFormatter.formatTime(item.endTime)
                (binding.timeInterval as MaterialTextView).text = "$start - $end"
                (binding.time as MaterialTextView).text = DateFormatter.formatDuration(
                    binding.root.context,
                    item.duration
                )
            }
            else -> {
                // Card mode: the holder must be a CardViewHolder and the item a CardInfo.
                val viewHolder = baseHolder as CardViewHolder
                val item = items[position] as CardInfo
                val binding: ItemPaymentCardBinding = viewHolder.binding
                // "...." matches any four characters and "$0 " puts each match back followed by a
                // space. So "4111222233334444" becomes "4111 2222 3333 4444 " with a trailing
                // space, and a leftover of fewer than four characters stays unchanged, as in
                // "12345" to "1234 5".
                val pattern =
                    Pattern.compile("....")

                val matchNumber = pattern.matcher(item.number.toString())
                (binding.cardNumber as MaterialTextView).text = matchNumber.replaceAll("$0 ")

                (binding.cardOwnerText as MaterialTextView).text = item.owner

                (binding.moreOptionsButton as AppCompatImageButton).setOnClickListener(
                    ItemClickListener(
                        this,
                        position,
                        6
                    )
                )
                (binding.container as ConstraintLayout).setOnClickListener(
                    CardSelectionClickListener(
                        this, position, viewHolder, binding
                    )
                )
                // The first digit of the card number decides the brand
                var type = when ((items[position] as CardInfo).number[0]) {
                    '4' -> CardBrand.VISA
                    '5' -> CardBrand.MASTERCARD
                    '3' -> CardBrand.AMEX
                    '9' -> CardBrand.TROY
                    '6' -> CardBrand.DISCOVER
                    else -> CardBrand.OTHER
                }
                // The brand check above reads number[0], which throws if the card number is empty.
                val props = binding.cardTypeIcon as AppCompatImageView
                // The icon is made visible again first, because a recycled holder may have been
                // hidden for an earlier card of unknown brand.
                props.visibility = View.VISIBLE
                // This type is the local brand value, which shadows the adapter's type field.
                when (type) {
                    CardBrand.AMEX -> {
                        props.setImageResource(R.drawable.logo_american_express)
                    }
                    CardBrand.TROY -> {
                        props.setImageResource(R.drawable.logo_troy)
                    }
                    CardBrand.VISA -> {
                        props.setImageResource(R.drawable.visa_logo)
                    }
                    CardBrand.MASTERCARD -> {
                        props.setImageResource(R.drawable.masterpass_icon)
                    }
                    CardBrand.DISCOVER -> {
                        props.setImageResource(R.drawable.logo_discover)
                    }
                    else -> {
                        // INVISIBLE rather than GONE keeps the icon's space, so the text columns
                        // do not shift for unknown brands.
                        props.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
