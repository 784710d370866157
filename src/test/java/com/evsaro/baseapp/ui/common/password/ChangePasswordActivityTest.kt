/*
 * Logs in, opens change password from the profile's button and submits the form three times: a
 * wrong current password, an empty new one, then a valid change. Each refusal is read and
 * dismissed through the dialog's negative button. Afterwards the session is cleared and both
 * passwords are tried, to show that only the new one logs in.
 */
package com.evsaro.baseapp.ui.common.password

import android.app.Activity
import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.logIn
import start.pressDialogButton
import start.runUntil
import unnamed.UserSessionStore

/** Change password, from the profile's entry, and the next login. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun aWrongCurrentPasswordIsRefusedAndAChangedOneIsTheOnlyOneThatLogsIn() {
        // The session store obtained from this first login is checked after each later login.
        val session = logIn(app, "5551234567", "Secret123").userPreferencesActions
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.binding.btnHelp.performClick()
        // The profile starts change password for a result, so the screen is built from that
        // recorded intent.
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(profile).nextStartedActivityForResult.intent).setup().get()
        fun submit(old: String, new: String) {
            screen.requireViewById<EditText>(R.id.old_password_edit).setText(old)
            screen.requireViewById<EditText>(R.id.new_password_edit).setText(new)
            screen.requireViewById<android.view.View>(R.id.btn_continue).performClick()
        }

        submit("Wrong123", "NewSecret1")
        // pressDialogButton returns the dialog's text and presses the given button, closing it.
        assertTrue("The current password is incorrect" in pressDialogButton(screen, R.id.button_negative))
        // The screen stays open after a refusal so the form can be submitted again.
        assertFalse(screen.isFinishing)
        submit("Secret123", "")
        assertTrue("The new password can not be empty" in pressDialogButton(screen, R.id.button_negative))

        submit("Secret123", "NewSecret1")
        runUntil { screen.isFinishing.takeIf { it } }
        // A successful change finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        (session as UserSessionStore).clearUser("status_logout")
        logIn(app, "5551234567", "Secret123")
        // The old password no longer logs in, so the cleared session stays empty.
        assertNull(session.user)
        logIn(app, "5551234567", "NewSecret1")
        // The new password logs in and fills the session again.
        assertNotNull(session.user)
    }
}
