package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.CustomDialogFragment

/** Home as a user reaches it: the launcher's splash syncs the menus and hands over to home. */
fun openHome(): MainActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val intent = runUntil { shadowOf(splash).nextStartedActivity }
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** The screen that [from] opened last, which must be [screen], started with the intent it was given. */
fun <T : Activity> opened(from: Activity, screen: Class<T>): ActivityController<T> {
    val intent = runUntil { shadowOf(from).nextStartedActivity }
    assertEquals(screen.name, intent.component?.className)
    return Robolectric.buildActivity(screen, intent).setup()
}

/** Waits until the message dialog that [screen] shows (BaseActivity.openDialog) holds [text]; fails with what shows instead. */
fun awaitDialog(screen: FragmentActivity, text: String) {
    var shown = emptyList<String>()
    try {
        runUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>()
                .lastOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView?.let(::visibleTexts)
                ?.also { shown = it }?.takeIf { text in it }
        }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" never showed in a dialog; shown: $shown")
    }
}

/** Taps the positive (else the other) button of the message dialog that [screen] shows. */
fun tapDialogButton(screen: FragmentActivity, positive: Boolean = true) {
    val dialog = runUntil { screen.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().lastOrNull { it.dialog?.isShowing == true } }
    dialog.dialog!!.findViewById<View>(if (positive) R.id.button_positive else R.id.button_negative)!!.performClick()
}

/** Waits until [text] shows under [root] and returns what shows; fails with what shows instead. */
fun awaitText(root: () -> View, text: String): List<String> {
    var shown = emptyList<String>()
    try {
        return runUntil { visibleTexts(root()).also { shown = it }.takeIf { text in it } }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" never showed; shown: $shown")
    }
}

/** Taps what shows [text] under [root] (a row, a button) as a finger would: the nearest view that takes the click. */
fun tapText(root: View, text: String) {
    var target: View = runUntil { findText(root, text) }
    while (!target.hasOnClickListeners()) target = target.parent as View
    target.performClick()
}

private fun findText(view: View, text: String): View? = when {
    view.visibility != View.VISIBLE -> null
    view is TextView && view.text?.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}
