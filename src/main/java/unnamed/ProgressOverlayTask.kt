/*
 * Shows or hides a full-window progress overlay on the given activity as a Runnable: mode 0
 * removes the overlay and any other value adds one. The activity's progressView field is the
 * shared state, set while an overlay is attached, and the null checks keep overlays from stacking.
 */
package unnamed

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.evsaro.coreapp.R

class ProgressOverlayTask(
    private val owner: BaseActivity,
    private val mode: Int
) : Runnable {
    override fun run() {
        // isAtLeast(INITIALIZED) holds in every lifecycle state except DESTROYED.
        when (mode) {
            0 -> {
                // Remove the progress overlay from the window's decor view.
                if (owner.progressView != null &&
                    owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED) &&
                    owner.progressView != null
                ) {
                    (owner.window.decorView as FrameLayout).removeView(owner.progressView)
                    // Clearing the field lets the next show pass its null check.
                    owner.progressView = null
                }
            }
            else -> {
                // Put a clickable, focusable progress overlay on top of the window's content.
                if (owner.progressView == null &&
                    owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
                ) {
                    // Passing false lets the decor view supply layout params without attaching the
                    // view here, since addView attaches it next.
                    owner.progressView = owner.layoutInflater.inflate(
                        R.layout.layout_baseapp_progress,
                        owner.window.decorView as FrameLayout,
                        false
                    )
                    (owner.window.decorView as FrameLayout).addView(owner.progressView)
                    // A clickable overlay takes touches, so views underneath get none while it is
                    // shown.
                    owner.progressView?.isClickable = true
                    owner.progressView?.isFocusable = true
                    // Keeps the overlay above any children added to the decor view before it.
                    owner.progressView?.bringToFront()
                }
            }
        }
    }
}
