/*
 * A card view that only inflates its layout into itself and adds no behaviour of its own.
 */
package com.evsaro.baseapp.ui.asiscomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evsaro.coreapp.R

class PhysicalCardDefault(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    /**
     * With attachToRoot true, inflate returns this FrameLayout, not the inflated layout's root.
     */
    private val rootView: View? = LayoutInflater.from(context).inflate(R.layout.physical_card_default, this, true)

    private fun getRoot(): View = rootView!!

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
