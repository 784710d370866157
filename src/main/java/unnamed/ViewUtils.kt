package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** True when the context's configuration is in night mode. */
fun Context.isDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** The same check as isDarkTheme. */
fun Context.isDarkMode(): Boolean = isDarkTheme()

/** The number in text, or 0 when it is null or no number. */
internal fun floatOrZero(text: String?): Float = text?.toFloatOrNull() ?: 0f

/** View helpers of the screens (the shrinker's merged helper class). */
object ViewUtils {
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun visible(view: View) = view.visible()
    @JvmStatic fun hide(view: View) = view.hide()
    @JvmStatic fun hideView(view: View) = view.hide()
    @JvmStatic fun invisible(view: View) = view.invisible()
    @JvmStatic fun disable(view: View) { view.isEnabled = false }

    /** Closes the soft keyboard opened for the view's window. */
    @JvmStatic fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic fun parseFloatOrZero(text: String?): Float = floatOrZero(text)

    /** Draws the eye to a view that just changed: a short grow-and-back pulse. */
    @JvmStatic fun emphasize(view: View) {
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(150L) }
    }
}

/** More view helpers under a second merged helper's name. */
object ViewUtils2 {
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun showView(view: View) = view.show()
    @JvmStatic fun revealView(view: View) = view.show()
    @JvmStatic fun hide(view: View) = view.hide()
    @JvmStatic fun hideView(view: View) = view.hide()
    @JvmStatic fun activate(view: View) { view.isEnabled = true }
    @JvmStatic fun deactivate(view: View) { view.isEnabled = false }
    @JvmStatic fun getDistance(text: String?): Float = floatOrZero(text)
    @JvmStatic fun lifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope
}
