package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Opens the settings screen's choice dialogs (language, map type, theme). Each function returns a
 * [DialogLauncher]: [DialogLauncher.launch] shows the dialog with the value given; a choice that
 * differs from the current one goes to onResult, and a dialog closed without one calls onDismiss.
 */
object ActivityLauncher {

    /** Shows its dialog for a value, as an activity result launcher starts its screen. */
    class DialogLauncher<T>(private val show: (T) -> Unit) {
        fun launch(input: T) = show(input)
    }

    fun selectedLanguage(
        activity: FragmentActivity,
        current: LanguageOption,
        onResult: (LanguageOption) -> Unit,
        onDismiss: () -> Unit
    ) = DialogLauncher<LanguageOption> { language ->
        val dialog = LanguageSelectDialog()
        val chosen = ChoiceTracker(onDismiss)
        // The dialog reports the chosen language's ordinal. A new language is stored and the
        // restart offered as the dialog's save (DispatchClickListener kind 28) does.
        dialog.languageSettings = IntCallback { index ->
            chosen.done = true
            val choice = LanguageOption.values()[index]
            if (choice != current) {
                onResult(choice)
                DispatchClickListener(dialog, 28).onClick(dialog.requireView())
            }
        }
        chosen.watch(dialog)
        dialog.showWithLanguage(activity.supportFragmentManager, language)
    }

    fun selectMapType(
        activity: FragmentActivity,
        onResult: (MapPreferencesActions.MapType) -> Unit,
        onDismiss: () -> Unit
    ) = DialogLauncher<Int> { mapType ->
        val chosen = ChoiceTracker(onDismiss)
        // The dialog reports a changed choice as GoogleMap's type: 1 normal, 2 satellite, 4 hybrid.
        val dialog = MapTypeDialog(mapType, IntCallback { type ->
            chosen.done = true
            when (type) {
                1 -> onResult(MapPreferencesActions.MapType.NORMAL)
                2 -> onResult(MapPreferencesActions.MapType.SATELLITE)
                4 -> onResult(MapPreferencesActions.MapType.HYBRID)
            }
        })
        chosen.watch(dialog)
        dialog.showDialogOnce(activity.supportFragmentManager)
    }

    fun selectThemeMode(
        activity: FragmentActivity,
        current: DarkModeState,
        onResult: (DarkModeState) -> Unit,
        onDismiss: () -> Unit
    ) = DialogLauncher<DarkModeState> { mode ->
        val chosen = ChoiceTracker(onDismiss)
        val dialog = DarkModeDialog()
        dialog.currentState = mode
        dialog.callback = { choice ->
            chosen.done = true
            if (choice != current) onResult(choice)
        }
        chosen.watch(dialog)
        dialog.show(activity.supportFragmentManager, "DarkModeDialog")
    }

    /** Calls [onDismiss] when the watched dialog goes away without a choice. */
    private class ChoiceTracker(private val onDismiss: () -> Unit) {
        var done = false

        fun watch(dialog: DialogFragment) {
            dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && !done) onDismiss()
            })
        }
    }
}
