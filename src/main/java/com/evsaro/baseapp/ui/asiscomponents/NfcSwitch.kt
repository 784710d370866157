/*
 * A toggle switch whose text view slides by 23dp through an ObjectAnimator while the root
 * background, a TransitionDrawable, changes over 200 ms. checked tracks the logical state. A tap
 * flips it, runs the matching animation and passes the new value to switchListener. setSwitch sets
 * the state and animates without notifying.
 */
package com.evsaro.baseapp.ui.asiscomponents

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evsaro.coreapp.R
import unnamed.ClickCallback
import unnamed.NfcSwitchBinding

class NfcSwitch(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    /**
     * Assigned once in init. Every getBinding() call relies on that through its !!.
     */
    private var binding: NfcSwitchBinding? = null
    var switchListener: ClickCallback? = null
    var checked: Boolean = false

    private fun getBinding(): NfcSwitchBinding = binding!!

    companion object {
        @JvmField
        val initialState = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.nfc_switch, this, false)
        addView(rootView)
        binding = NfcSwitchBinding.bind(rootView)
        // Starts with the on look, and checked matches it, until setSwitch or a tap changes it.
        turnOn()
        checked = true
    }

    fun turnOff() {
        getBinding().run {

            ObjectAnimator.ofFloat(textView, "translationX", 0f).apply {
                duration = 200
                start()
            }

            // The root background must be a TransitionDrawable, or this cast throws
            // ClassCastException.
            val transition = rootLayout.background as TransitionDrawable

            transition.reverseTransition(200)
        }
    }

    fun turnOn() {
        getBinding().run {

            // 23dp is converted with the display density, so at density 2.0 the slide is 46 px.
            val dp = 23f
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

            ObjectAnimator.ofFloat(textView, "translationX", px).apply {
                duration = 200
                start()
            }

            val transition = rootLayout.background as TransitionDrawable

            transition.startTransition(200)
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getBinding().rootLayout.setOnClickListener {
            // The animation is chosen from the old value before the flip, and the listener
            // receives the new value.
            if (!checked) turnOn() else turnOff()
            checked = !checked
            switchListener?.onClick(checked)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The click handler is removed here and set again by the next attach.
        getBinding().rootLayout.setOnClickListener(null)
    }

    fun setOnSwitchClick(clickCallback: ClickCallback) {
        switchListener = clickCallback
    }

    /**
     * The switchListener is not called here, so callers can set the state without raising a tap
     * event.
     */
    fun setSwitch(status: Boolean) {
        if(status) {
            checked = true
            turnOn()
        }  else {
            checked = false
            turnOff()
        }
    }
}
