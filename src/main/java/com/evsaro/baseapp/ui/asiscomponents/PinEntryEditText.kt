package com.evsaro.baseapp.ui.asiscomponents

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import unnamed.DispatchClickListener

/**
 * Code entry field. A tap first moves the caret to the end of the text (DispatchClickListener kind 4)
 * and then runs the click listener set from outside, kept in [onTapListener].
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var onTapListener: OnClickListener? = null

    init {
        super.setOnClickListener(DispatchClickListener(this, 4))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        onTapListener = l
    }

    /** The paint that draws the code; [unnamed.PinAnimationListener] animates its size and alpha. */
    val textPaint: TextPaint?
        get() = paint
}
