/*
 * Custom FrameLayout that inflates a card layout as its only child and fills it with an icon, a
 * balance and a card id, passing copy-button taps to a registered listener. The binding is created
 * in init, set to null on detach and rebuilt from child 0 on attach. Because of that, bind must
 * run while the view is attached or before its first detach. The copy listener may be set before
 * or after bind, since the click lambda reads the field when the tap happens.
 */
package com.evsaro.baseapp.ui.asiscomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import unnamed.OnCopyClickListener
import unnamed.VirtualCardDetailedBinding

class VirtualCardDetailed(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs, DEFAULT_VALUE) {

    /**
     * Set in init, cleared on detach and bound again to the same child on attach.
     */
    private var binding: VirtualCardDetailedBinding? = null

    private var copyClickListener: OnCopyClickListener? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        val inflatedView =
            layoutInflater.inflate(R.layout.virtual_card_detailed, this, false)
        addView(inflatedView)

        binding = VirtualCardDetailedBinding.bind(inflatedView)
    }

    /**
     * Throws NullPointerException while the view is detached from the window.
     */
    private fun getBinding() = binding!!

    fun bind(@DrawableRes imageResId: Int, cardBalance: String, cardId: String) {
        getBinding().apply {
            // Any id above -1 is loaded, so passing -1 skips the image and leaves the layout's
            // icon.
            imageResId.takeIf { it > -1 }?.let {
                Glide.with(context).load(it).into(icon)
            }

            // Empty strings keep the text already in the layout rather than clearing it.
            if (cardBalance.isNotEmpty()) balance.text = cardBalance
            if (cardId.isNotEmpty()) id.text = cardId

            id.setOnClickListener { }

            copyButton.setOnClickListener {
                // Reads the id view's current text at tap time, so it copies the layout default if
                // cardId was empty.
                copyClickListener?.onCopyClick(id.text.toString())
            }
        }
    }

    fun setOnCopyClickListener(onCopyClick: OnCopyClickListener) {
        copyClickListener = onCopyClick
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Child 0 is the view added in init, the only child this class adds.
        binding = VirtualCardDetailedBinding.bind(getChildAt(0))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    companion object {
        // Static
        const val DEFAULT_VALUE = 0
    }
}
