/*
 * Builds and shows one indefinite Material snackbar with an action button, then tints and
 * positions it from the caller's flags.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.evsaro.coreapp.R
import com.google.android.material.snackbar.Snackbar

/** The app's snackbars. */
object AppSnackbar {
    /**
     * Shows [strRes] on [view] until the user taps [actionText], which runs [onAction]; above
     * [anchor] when given, in the error colour when [errorColor], at [gravity].
     */
    fun withAction(
        view: View,
        anchor: View?,
        strRes: Int,
        errorColor: Boolean,
        actionText: Int,
        onAction: () -> Unit,
        gravity: SnackbarGravity,
    ): Snackbar {
        // The snackbar never times out, so the caller keeps the returned Snackbar to dismiss it
        // some other way.
        val snackbar = Snackbar.make(view, strRes, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionText) { onAction() }
        if (anchor != null) snackbar.anchorView = anchor
        if (errorColor) snackbar.setBackgroundTint(ContextCompat.getColor(view.context, R.color.nt_error_color))
        // Each SnackbarGravity value maps to its android.view.Gravity match; for example, CENTER
        // gives Gravity.CENTER.
        val position = when (gravity) {
            SnackbarGravity.TOP -> Gravity.TOP
            SnackbarGravity.CENTER -> Gravity.CENTER
            SnackbarGravity.BOTTOM -> Gravity.BOTTOM
        }
        // Gravity is set only when the parent supplies Coordinator or Frame layout params; under
        // any other parent the position is left as that parent lays it out.
        when (val params = snackbar.view.layoutParams) {
            is CoordinatorLayout.LayoutParams -> params.gravity = position
            is FrameLayout.LayoutParams -> params.gravity = position
        }
        snackbar.show()
        return snackbar
    }
}
