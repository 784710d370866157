/*
 * Animator update listener that writes each animated value into a PinEntryEditText's text paint,
 * either as text size or as alpha depending on the type.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Paint

import com.evsaro.baseapp.ui.asiscomponents.PinEntryEditText

class PinAnimationListener(val editText: PinEntryEditText, val animationType: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Type 0 animates the text size, any other type the alpha
        when(animationType){
            0 -> {
                // Type 0 needs a Float animator, or the cast throws.
                editText!!.textPaint!!.textSize = animation.animatedValue as Float
                editText.invalidate()
            }
            else -> editText!!.textPaint!!.alpha = animation.animatedValue as Int
        }
    }
}
