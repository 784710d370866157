package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import unnamed.CustomDialogFragment

/** The dialogs [activity] shows (its fragment manager's and its fragments' dialog fragments). */
fun shownDialogs(activity: FragmentActivity): List<DialogFragment> =
    activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<DialogFragment>().filter { it.isAdded && it.dialog?.isShowing == true }

/** The visible texts of the dialogs [activity] shows. */
fun dialogTexts(activity: FragmentActivity): List<String> =
    shownDialogs(activity).flatMap { visibleTexts(it.dialog!!.window!!.decorView) }

/** Taps the button labelled [label] in a dialog that [activity] shows, as the user does. */
fun clickDialogButton(activity: FragmentActivity, label: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text?.toString() == label && view.isClickable -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    val button = shownDialogs(activity).firstNotNullOfOrNull { find(it.dialog!!.window!!.decorView) }
    checkNotNull(button) { "No dialog button $label in ${dialogTexts(activity)}" }.performClick()
}

/** Waits until a dialog of [activity] shows [text]; on time-out tells what the dialogs show instead. */
fun awaitDialogText(activity: FragmentActivity, text: String) {
    try {
        runUntil { dialogTexts(activity).takeIf { texts -> texts.any { text in it } } }
    } catch (e: IllegalStateException) {
        throw AssertionError("No dialog shows \"$text\"; the dialogs show ${dialogTexts(activity)}", e)
    }
}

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
