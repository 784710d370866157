/*
 * A card view that inflates its layout, checks the required children in bindViews and keeps the
 * resulting CardDetailedBinding. bindCard writes only the arguments given real values and attaches
 * click handlers that forward to three listener fields. Those fields are read at click time, so
 * the listeners may be set before or after bindCard. setBalanceNotifierState swaps the notifier
 * icon and emphasizes the button.
 */
package com.evsaro.baseapp.ui.asiscomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import unnamed.BalanceNotifierListener
import unnamed.CardCopyListener
import unnamed.CardDetailedBinding
import unnamed.CardInfoListener
import unnamed.ViewLookup
import unnamed.ViewUtils

class PhysicalCardDetailed(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    /**
     * Set once in init. Every public method reaches it through getBinding's !!.
     */
    private var binding: CardDetailedBinding? = null
    var copyClickListener: CardCopyListener? = null
    var waitingInfoClickListener: CardInfoListener? = null
    var balanceNotifierClickListener: BalanceNotifierListener? = null
    private fun getBinding(): CardDetailedBinding {
         return binding!!
    }

    companion object {
        @JvmField
        val initialState = 0
    }

    init {
        // With attachToRoot false, inflate returns the layout's own root. That root is added by
        // hand and then bound.
        LayoutInflater.from(context).inflate(R.layout.physical_card_detailed, this, false).let{
            addView(it)

            binding = bindViews(it)
        }

    }

    // Every listed child must exist; the id of the first missing one is reported.
    private fun bindViews(view: View): CardDetailedBinding {
        var id = R.id.balance
        // id is updated before each lookup, so when return@run leaves the block, id names the
        // child that was missing. A child of the wrong type fails its nullable cast with
        // ClassCastException instead of reaching that report.
        run {
            val balance = ViewLookup.findChild(id, view) as MaterialTextView? ?: return@run
            id = R.id.card_body
            ViewLookup.findChild(id, view) as ConstraintLayout? ?: return@run
            id = R.id.card_icon
            val cardIcon = ViewLookup.findChild(id, view) as AppCompatImageView? ?: return@run
            id = R.id.card_id
            val cardId = ViewLookup.findChild(id, view) as MaterialTextView? ?: return@run
            id = R.id.card_name
            val cardName = ViewLookup.findChild(id, view) as MaterialTextView? ?: return@run
            id = R.id.card_top
            ViewLookup.findChild(id, view) as ConstraintLayout? ?: return@run
            id = R.id.card_type
            val cardType = ViewLookup.findChild(id, view) as MaterialTextView? ?: return@run
            id = R.id.copy_button
            val copyButton = ViewLookup.findChild(id, view) as AppCompatImageButton? ?: return@run
            id = R.id.divider
            ViewLookup.findChild(id, view) as MaterialDivider? ?: return@run
            id = R.id.guideline_divide_card_top
            ViewLookup.findChild(id, view) as Guideline? ?: return@run
            id = R.id.balance_notifier_button
            val balanceNotifierButton = ViewLookup.findChild(id, view) as AppCompatImageButton? ?: return@run
            // The root itself must be a MaterialCardView, or this cast throws.
            view as MaterialCardView
            id = R.id.start_holder
            ViewLookup.findChild(id, view) ?: return@run
            id = R.id.waiting_amount
            val waitingAmount = ViewLookup.findChild(id, view) as MaterialTextView? ?: return@run
            id = R.id.waiting_amount_info_button
            val waitingAmountInfoButton = ViewLookup.findChild(id, view) as AppCompatImageButton? ?: return@run
            id = R.id.waiting_amount_title
            ViewLookup.findChild(id, view) as MaterialTextView? ?: return@run
            // This return leaves bindViews. Only a return@run falls through to the throw below.
            return CardDetailedBinding.bind(view)
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun bindCard(
        cardIcon: Int = -1,
        cardBalance: String = "",
        cardId: String = "",
        cardType: String = "",
        cardWaitingAmount: String = "",
        cardName: String = "",
    ){
        val binding = getBinding()
        // Each argument keeps its earlier value when left at its default (-1 or ""). For example,
        // bindCard(cardName = "A") changes only the name text. Any icon id of 0 or more is loaded
        // through Glide.
        if(cardIcon > -1) {
                Glide.with(context).load(cardIcon).into(binding.cardIcon)
        }

        if(cardBalance.isNotEmpty()) {
            binding.balance.text = cardBalance
        }

        if(cardId.isNotEmpty()) {
            binding.cardId.text = cardId
        }

        if(cardType.isNotEmpty()) {
            binding.cardType.text = cardType
        }

        if(cardWaitingAmount.isNotEmpty()) {
            binding.waitingAmount.text = cardWaitingAmount
        }

        if(cardName.isNotEmpty()) {
            binding.cardName.text = cardName
        }

        // Calling bindCard again replaces these handlers. The id text passes true as an extra
        // argument, while the copy button leaves it out.
        binding.copyButton.setOnClickListener {
            copyClickListener?.onClick(it, binding )
        }

        binding.cardId.setOnClickListener {
            copyClickListener?.onClick(it, binding, true)
        }

        binding.waitingAmountInfoButton.setOnClickListener {
            waitingInfoClickListener?.onClick(it)
        }

        binding.waitingAmount.setOnClickListener {
            waitingInfoClickListener?.onClick(it)
        }

        binding.balanceNotifierButton.setOnClickListener {
            balanceNotifierClickListener?.onClick(it)
        }
    }

    fun setCopyClick(copyClickListener: CardCopyListener) {
        this.copyClickListener = copyClickListener
    }

    fun setWaitingInfoClick(waitingInfoClickListener: CardInfoListener) {
        this.waitingInfoClickListener = waitingInfoClickListener
    }

    fun setBalanceNotifierClick(balanceNotifierClickListener: BalanceNotifierListener) {
        this.balanceNotifierClickListener = balanceNotifierClickListener
    }

    fun setBalanceNotifierState(hasNotification: Boolean) {
        // The icon is chosen from the flag, and the button is emphasized in both cases.
        if(hasNotification) {
            getBinding().balanceNotifierButton.setImageResource(R.drawable.ic_notification_filled)
        } else {
            getBinding().balanceNotifierButton.setImageResource(R.drawable.ic_notification)
        }
        ViewUtils.emphasize(getBinding().balanceNotifierButton)
    }
}
