package unnamed

import android.view.View

/**
 * Hides this view, then runs [setOnAnimationFinishedListener] (the filterable list's shimmer at the
 * end of a load, which then scrolls the list to the top: FilterableListBinder 1).
 */
fun View.hideWithCallback(setOnAnimationFinishedListener: () -> Any) {
    hide()
    setOnAnimationFinishedListener()
}
