package com.evsaro.baseapp.ui.common.settings

import android.app.Application
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.DeviceWithBackend
import start.ShadowFirebaseMessaging
import start.pressDialogButton
import start.runUntil
import unnamed.PreferenceStore

/** J12: settings, from the header button of the card-only home. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class SettingsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    private fun settingsFromHome(): SettingsActivity {
        val home = Robolectric.buildActivity(MainOnlyCardActivity::class.java).setup().get()
        home.binding.headerButton.performClick()
        return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Checks the option of the dialog that [button] opens, then presses its [confirm] button. */
    private fun SettingsActivity.choose(button: View, option: Int, confirm: Int): DialogFragment {
        button.performClick()
        val dialog = runUntil { supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.isResumed } }
        dialog.requireView().requireViewById<View>(option).performClick()
        dialog.requireView().requireViewById<View>(confirm).performClick()
        return dialog
    }

    @Test
    fun aChosenMapTypeLanguageAndThemeApplyAndTheLanguageIsStoredForTheRestart() {
        val settings = settingsFromHome()

        val mapType = settings.choose(settings.binding.mapTypeButton, R.id.satellite, R.id.okay_button)
        runUntil { mapType.takeIf { !it.isAdded } }
        assertEquals(settings.getString(R.string.satellite), settings.binding.mapTypeLabel.text.toString())

        val prefs = PreferenceStore(app)
        prefs.putString("access_token_token", "old-token")
        settings.choose(settings.binding.languageButton, R.id.radio_french, R.id.save_changes)
        assertEquals("French", settings.binding.languageValue.text.toString())
        assertEquals("French", prefs.getPreferences().getString("key_language", null))
        // The token was issued for the old language.
        assertNull(prefs.getPreferences().getString("access_token_token", null))
        assertTrue(settings.getString(R.string.app_require_restart_or_continue) in pressDialogButton(settings, R.id.button_negative))
        // A screen opened after the change takes the language.
        val next = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("fr", next.resources.configuration.locales[0].language)

        // The theme applies app-wide at once (AppCompat then recreates the screens).
        next.choose(next.binding.themeButton, R.id.dark, R.id.okay_button)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(next.getString(R.string.dark_mode), next.binding.themeModeLabel.text.toString())
        assertEquals("DARK", prefs.getPreferences().getString("is_dark_mode_active", null))
    }
}
