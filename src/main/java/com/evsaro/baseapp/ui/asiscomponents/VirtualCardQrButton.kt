/*
 * FrameLayout wrapping an inflated QR-button layout: setBalance reveals and fills the balance
 * label, and setOnButtonClick sends taps on the inflated root to the listener. The binding is set
 * only in init and becomes null on detach, with nothing restoring it on attach. After the first
 * detach both setters throw through getBinding.
 */
package com.evsaro.baseapp.ui.asiscomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evsaro.coreapp.R
import unnamed.OnButtonClickListener
import unnamed.VirtualCardQrButtonBinding
import unnamed.show

class VirtualCardQrButton(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs, DEFAULT_VALUE) {
    private var binding: VirtualCardQrButtonBinding? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        val inflatedView = layoutInflater.inflate(R.layout.virtual_card_qr_button, this, false)
        addView(inflatedView)

                binding = VirtualCardQrButtonBinding.bind(inflatedView)
    }

    private fun getBinding() = binding!!

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding = null
    }

    fun setBalance(balance: String) {
        getBinding().qrReadButtonVirtualCardBalance.apply {
            show()
            text = balance
        }
    }

    /**
     * The listener sits on the inflated child root, not on this FrameLayout, so taps on padding
     * outside the child are not handled.
     */
    fun setOnButtonClick(onClick: OnButtonClickListener) = getBinding().root.setOnClickListener { onClick.onClick() }

    // Static
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
