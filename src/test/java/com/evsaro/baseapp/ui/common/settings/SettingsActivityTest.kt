package com.evsaro.baseapp.ui.common.settings

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.pressDialogButton
import start.runUntil
import unnamed.MapTypeDialog
import unnamed.PreferenceStore

/** Settings, from the header button of the card-only home. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    private fun settingsFromHome(): SettingsActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.binding.settingsButton.performClick()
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

    /**
     * AppCompat keeps every screen's delegate and the theme app-wide, across tests: a theme change
     * would recreate earlier tests' screens, and this test's theme would recreate later ones' when
     * their application sets the system's theme again. Once the screens are recreated, they are
     * forgotten and the theme is the system's, as an application starts it.
     */
    @Before
    @After
    fun forgetScreensAndTheme() {
        shadowOf(Looper.getMainLooper()).idle()
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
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

    @Test
    fun theMapTypeDialogIsShownAgainAfterTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        screen.get().binding.mapTypeButton.performClick()
        runUntil { screen.get().supportFragmentManager.fragments.filterIsInstance<MapTypeDialog>().firstOrNull { it.isResumed } }
        // Turning the device rebuilds the screen, and the dialog with it.
        screen.recreate()
        val dialog = runUntil { screen.get().supportFragmentManager.fragments.filterIsInstance<MapTypeDialog>().firstOrNull { it.isResumed } }
        dialog.requireView().requireViewById<View>(R.id.satellite).performClick()
        dialog.requireView().requireViewById<View>(R.id.okay_button).performClick()
        runUntil { dialog.takeIf { !it.isAdded } }
    }
}
