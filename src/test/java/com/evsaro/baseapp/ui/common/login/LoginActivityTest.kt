/*
 * Tests the login screen reached from home's drawer, using shared helpers to open home after the
 * splash, fill and submit the form and read dialogs. The first test checks that a refused password
 * shows the server's message, and that the right one reaches home's logon state. The second test
 * checks each field error and that no dialog appears, meaning no request got as far as an answer.
 */
package com.evsaro.baseapp.ui.common.login

import backend.VirtualCardEndpoints
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.DeviceWithBackend
import start.close
import start.homeAfterSplash
import start.loginFromDrawer
import start.message
import start.runUntil
import start.shownDialog
import start.submit

/** The login screen, from home's drawer. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun aWrongPasswordShowsTheServersRefusalAndTheRightOneLogsInAndShowsOnHome() {
        // Kept as a controller so home's lifecycle can be driven after login finishes.
        val home = homeAfterSplash()
        val login = loginFromDrawer(home.get())

        login.submit("ayse@example.com", "Wrong123")
        val refusal = shownDialog(login)
        assertEquals("The user code or password is incorrect", refusal.message)
        // The refusal dialog is closed before the second submit so the next dialog lookup cannot
        // find it.
        refusal.close()

        login.submit("ayse@example.com", "Secret123")
        // Login finishes itself once the server accepts the credentials.
        runUntil { login.isFinishing.takeIf { it } }
        // Home is paused and resumed as when login closes on top of it; its logon state must then
        // carry the logged-in e-mail.
        home.pause().resume()
        runUntil { home.get().viewModel.logonState.value?.takeIf { it.userEmail == "ayse@example.com" } }
    }

    @Test
    fun theFormChecksTheEmailAndThePasswordBeforeSendingAnything() {
        // A city without the virtual card: the form checks an e-mail.
        VirtualCardEndpoints.withdrawFromCity(device.server)
        val login = loginFromDrawer(homeAfterSplash().get())
        // Each pair breaks one rule: empty e-mail, e-mail without @, empty password, password too
        // short.
        val cases = listOf(
            "" to "Secret123", "ayse.example.com" to "Secret123", "ayse@example.com" to "", "ayse@example.com" to "Sec1"
        )
        val errors = cases.map { (userCode, password) ->
            login.submit(userCode, password)
            // The first non-null error of the two fields is read, so the e-mail errors are
            // expected on phoneTil. If neither field has an error, firstNotNullOf throws.
            listOf(login.binding.phoneTil.error, login.binding.otpTil.error).firstNotNullOf { it }.toString()
        }

        // Expected messages follow the order of cases.
        assertEquals(
            listOf(R.string.please_enter_mail_address, R.string.please_enter_valid_email, R.string.please_enter_password, R.string.invalid_password)
                .map { login.getString(it) },
            errors
        )
        assertNull(login.supportFragmentManager.fragments.firstOrNull { it.isAdded && it.tag == "CustomDialog" })
    }
}
