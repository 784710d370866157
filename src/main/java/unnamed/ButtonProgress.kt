package unnamed

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import java.util.WeakHashMap

/*
 * Progress on a MaterialButton, as the endless-card payment screen shows it while a request runs:
 * a spinning circle as the button's icon (Material's indeterminate drawable), and the label hidden
 * and shown back around it.
 */

/** The labels of the buttons whose text is hidden, to be shown back. */
private val hiddenLabels = WeakHashMap<MaterialButton, CharSequence>()

/** Shows a spinning circle on the button and stops it taking clicks. */
fun MaterialButton.startProgress() {
    icon = IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
    isClickable = false
}

/** Removes the spinning circle and lets the button take clicks again. */
fun MaterialButton.stopProgress() {
    icon = null
    isClickable = true
}

/** Hides the label, keeping it to show back. */
fun MaterialButton.hideText() {
    if (!hiddenLabels.containsKey(this)) hiddenLabels[this] = text
    text = ""
}

/** Shows back the label that hideText hid. */
fun MaterialButton.showText() {
    hiddenLabels.remove(this)?.let { text = it }
}
