package unnamed

import android.view.View

/** Fades the view out over 300 ms, then removes it from the layout and runs [onEnd]. */
fun View.fadeOut(onEnd: () -> Unit = {}) {
    animate().alpha(0f).setDuration(300L).withEndAction {
        visibility = View.GONE
        alpha = 1f
        onEnd()
    }
}

/** Shows the view and fades it in over 300 ms. */
fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300L)
}
