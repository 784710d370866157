package start

import android.view.View
import androidx.fragment.app.FragmentActivity
import unnamed.CustomDialogFragment

/**
 * Presses a button (R.id.button_positive or R.id.button_negative) of the custom dialog that the
 * screen shows (BaseActivity.openDialog), once it shows, and returns the dialog's texts.
 */
fun pressDialogButton(activity: FragmentActivity, buttonId: Int): List<String> {
    val dialog = runUntil {
        activity.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>()
            .firstOrNull { it.dialog?.isShowing == true }
    }
    val window = dialog.dialog!!.window!!.decorView
    val texts = visibleTexts(window)
    window.requireViewById<View>(buttonId).performClick()
    runUntil { dialog.takeIf { !it.isAdded } }
    return texts
}
