/*
 * An expandable panel: the header button shows or hides a body container, flips its arrow icon and
 * records the result in a SubscriptionExpandState. Both views are looked up in onAttachedToWindow,
 * so collapse and setEnable have no effect on the body before the first attach.
 */
package com.evsaro.baseapp.ui.asiscomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import unnamed.SubscriptionExpandState
import unnamed.ViewUtils

class CardSubscriptionAndVisaDetailButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    /**
     * Null until the first onAttachedToWindow looks it up.
     */
    var bodyContainer: ConstraintLayout? = null
    var toggleButton: MaterialButton? = null
    var state = SubscriptionExpandState.COLLAPSED

    companion object {
        @JvmField
        val initialState = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_card_subscription_and_visa_detail_button, this, true)
    }

    fun collapse() {
        // The icon is reset even without a body, but state only changes when bodyContainer exists.
        toggleButton?.icon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_down_24)

        bodyContainer?.let {
            state = SubscriptionExpandState.COLLAPSED
            ViewUtils.hide(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bodyContainer = findViewById(R.id.container_body)

        toggleButton = findViewById(R.id.button)

        toggleButton?.setOnClickListener {
            // The icon is chosen from the state before it flips: collapsed shows the up arrow
            // because the panel is about to expand.
            toggleButton?.icon = ContextCompat.getDrawable(context, if (state == SubscriptionExpandState.COLLAPSED) R.drawable.ic_baseline_keyboard_arrow_up_24 else R.drawable.ic_baseline_keyboard_arrow_down_24)

            bodyContainer?.let {
                if (state == SubscriptionExpandState.COLLAPSED) {
                    state = SubscriptionExpandState.EXPANDED
                    ViewUtils.show(it)
                } else {
                    state = SubscriptionExpandState.COLLAPSED
                    ViewUtils.hide(it)
                }
            }
        }
    }

    fun setEnable(enable: Boolean) {
        // Disabling collapses first, so the panel cannot stay open with its toggle disabled.
        if(!enable) collapse()
        toggleButton?.isEnabled = enable
    }
}
