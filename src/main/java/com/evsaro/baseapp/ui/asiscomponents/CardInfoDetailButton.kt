/*
 * An expandable panel: the header button shows or hides a body container, flips its arrow icon and
 * records the result in state. Both views are looked up in onAttachedToWindow, so collapse and
 * setEnable do nothing to the body before the first attach. setFields fills the card-info rows and
 * shows or hides them from the visa date and subscription fields of a CardInfoResult.
 */
package com.evsaro.baseapp.ui.asiscomponents

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.ExpandState
import unnamed.ViewUtils
import unnamed.toDisplayText
import unnamed.zeroIfNullOrNegative

class CardInfoDetailButton(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    /**
     * Null until the first onAttachedToWindow looks it up.
     */
    var bodyContainer: ConstraintLayout? = null
    var toggleButton: MaterialButton? = null
    /**
     * Starts collapsed and changes only when bodyContainer has been found.
     */
    var state = ExpandState.COLLAPSED

    companion object {
        @JvmField
        val initialState = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_card_info_detail_button, this, true)
    }

    /**
     * The arrow icon is reset even without a body, but state is reset only when bodyContainer
     * exists.
     */
    fun collapse() {
        toggleButton?.icon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_down_24)

        bodyContainer?.let {
            state = ExpandState.COLLAPSED
            ViewUtils.hide(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bodyContainer = findViewById(R.id.container_body)

        toggleButton = findViewById(R.id.button)

        toggleButton?.setOnClickListener {
            // The icon is picked from the state before it flips: a collapsed panel gets the up
            // arrow because it is about to expand.
            toggleButton?.icon = ContextCompat.getDrawable(context, if (state == ExpandState.COLLAPSED) R.drawable.ic_baseline_keyboard_arrow_up_24 else R.drawable.ic_baseline_keyboard_arrow_down_24)

            bodyContainer?.let {
                if (state == ExpandState.COLLAPSED) {
                    state = ExpandState.EXPANDED
                    ViewUtils.show(it)
                } else {
                    state = ExpandState.COLLAPSED
                    ViewUtils.hide(it)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setEnable(enable: Boolean) {
        // Disabling collapses first, so the panel is not left open while its only toggle is
        // disabled.
        if(!enable) collapse()
        toggleButton?.isEnabled = enable
    }

    @SuppressLint("SetTextI18n")
    fun setFields(cardInfoResult: CardInfoResult) {

        // Each !! throws if the inflated layout lacks that id. The lookups search this view's own
        // children, so they do not need the view to be attached.
        val visaDateValue = findViewById<MaterialTextView>(R.id.text_visa_date_value)!!
        val subsBoardingValue = findViewById<MaterialTextView>(R.id.text_subs_boarding_value)!!
        val subsTotalBoardingValue = findViewById<MaterialTextView>(R.id.text_subs_total_boarding_value)!!
        val lastTxnDateValue = findViewById<MaterialTextView>(R.id.text_last_transaction_date_value)!!
        val cardStatusValue = findViewById<MaterialTextView>(R.id.text_card_status_value)!!

        val visaDateBox = findViewById<MaterialTextView>(R.id.text_visa_date)!!
        val subsBoardingBox = findViewById<MaterialTextView>(R.id.text_subs_boarding)!!
        val subsTotalBoardingBox = findViewById<MaterialTextView>(R.id.text_subs_total_boarding)!!
        val subsStartDateBox = findViewById<MaterialTextView>(R.id.text_subs_start_date)!!
        val subsStartDateValue = findViewById<MaterialTextView>(R.id.text_subs_start_date_value)!!

        if (cardInfoResult.visaDate == null) {
            ViewUtils.hide(visaDateValue)
            ViewUtils.hide(visaDateBox)
        } else {
            ViewUtils.show(visaDateValue)
            ViewUtils.show(visaDateBox)


            // This text is shown unchanged if parsing fails.
            var visaDateValueString = cardInfoResult.visaDate.toString()

            try {
                // A value in the yyyy-MM-dd'T'HH:mm:ss form is rewritten day-first as dd-MM-yyyy
                // HH:mm:ss. parse(String) reads from the start of the text and may leave trailing
                // text, such as fractional seconds, unused.
                val informat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.forLanguageTag("tr"))
                val outformat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss",Locale.forLanguageTag("tr"))

                informat.parse( visaDateValueString )?.also { rs ->
                    visaDateValueString = outformat.format(rs)
                }

            } catch (e: Exception) {
                // The exception is only printed. visaDateValueString still holds the raw text.
                e.printStackTrace()
            }

            visaDateValue.text = visaDateValueString
        }

        // There are three cases. A subscription with exactly zero boardings hides the count/limit
        // row but shows the total and start-date rows. A true or unknown subscription with a
        // positive count shows every row. Anything else hides all six views. For example,
        // hasSubscription = false always falls to the last case, whatever the count.
        if (cardInfoResult.hasSubscription == true && cardInfoResult.subscriptionBoardingCount == 0) {
            ViewUtils.hide(subsBoardingValue)
            ViewUtils.hide(subsBoardingBox)
            ViewUtils.show(subsTotalBoardingValue)
            ViewUtils.show(subsTotalBoardingBox)
            ViewUtils.show(subsStartDateBox)
            ViewUtils.show(subsStartDateValue)
        } else if ((cardInfoResult.hasSubscription == null || cardInfoResult.hasSubscription == true)  && zeroIfNullOrNegative(0, cardInfoResult.subscriptionBoardingCount) > 0) {
            // The count and limit are joined as "count / limit".
            subsBoardingValue.text = "${zeroIfNullOrNegative(0, cardInfoResult.subscriptionBoardingCount)} / ${zeroIfNullOrNegative(0, cardInfoResult.subscriptionBoardingLimit)}"
            ViewUtils.show(subsBoardingValue)
            ViewUtils.show(subsBoardingBox)
            ViewUtils.show(subsTotalBoardingValue)
            ViewUtils.show(subsTotalBoardingBox)
            ViewUtils.show(subsStartDateBox)
            ViewUtils.show(subsStartDateValue)
        } else {
            ViewUtils.hide(subsBoardingValue)
            ViewUtils.hide(subsBoardingBox)
            ViewUtils.hide(subsTotalBoardingValue)
            ViewUtils.hide(subsTotalBoardingBox)
            ViewUtils.hide(subsStartDateBox)
            ViewUtils.hide(subsStartDateValue)
        }

        // These texts are set in every case, even when their rows are hidden.
        subsTotalBoardingValue.text = cardInfoResult.subscriptionTotalBoarding.toDisplayText()
        subsStartDateValue.text = cardInfoResult.subscriptionStartDate.toDisplayText()
        lastTxnDateValue.text = cardInfoResult.lastTransactionDate.toDisplayText()
        cardStatusValue.text = cardInfoResult.cardStatus.orEmpty()
    }
}
