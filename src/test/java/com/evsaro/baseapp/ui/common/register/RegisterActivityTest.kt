/*
 * Registration tests under Robolectric. The first test withdraws the virtual card from the city,
 * goes from splash to home, opens login from the drawer and then the register screen built from
 * login's started intent. After the success dialog, the first login with the new account asks for
 * the SMS code, and home finally shows the new user's email. The second test builds the register
 * screen directly with the email of an already registered user and expects the server's refusal
 * shown verbatim. fillIn fixes every field but email and the two passwords, ticks the consent box
 * and submits.
 */
package com.evsaro.baseapp.ui.common.register

import backend.VirtualCardEndpoints
import backend.AccountEndpoints
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.close
import start.homeAfterSplash
import start.loginFromDrawer
import start.message
import start.receiveSms
import start.runUntil
import start.shownDialog
import start.submit
import unnamed.OtpValidationBottomSheet

/** A new user registers from the login screen, confirms the SMS code and is logged in on home. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    /**
     * Phone 5557654321 is the number whose SMS the first test later reads.
     */
    private fun RegisterActivity.fillIn(email: String, password: String, again: String) = with(binding) {
        nameInputEditText.setText("Elif")
        surnameInputEditText.setText("Sahin")
        phoneNumberInputEditText.setText("5557654321")
        emailInputEditText.setText(email)
        passwordInputEditText.setText(password)
        rePasswordInputEditText.setText(again)
        kvkkCheckBox.isChecked = true
        registerButton.performClick()
    }

    @Test
    fun aNewUserRegistersConfirmsTheSmsCodeAtTheFirstLoginAndShowsLoggedInOnHome() {
        // A city without the virtual card: its registration form.
        VirtualCardEndpoints.withdrawFromCity(device.server)
        val home = homeAfterSplash()
        val login = loginFromDrawer(home.get())
        login.binding.registerButton.performClick()
        val register = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()

        register.fillIn("elif@example.com", "Secret321", "Secret321")
        val registered = shownDialog(register)
        assertEquals(register.getString(R.string.register_success), registered.message)
        registered.close()
        // Waits for the register screen to finish and hand control back to login.
        runUntil { register.isFinishing.takeIf { it } }

        // The phone is not approved yet: the first login asks for the code that the SMS brings.
        login.submit("elif@example.com", "Secret321")
        runUntil { login.supportFragmentManager.findFragmentByTag(OtpValidationBottomSheet.TAG)?.takeIf { it.isResumed } }
        // At least two SMS must reach the number before the last one is taken as the code.
        val sms = runUntil { AccountEndpoints.smsTo(device.server, "5557654321").takeIf { it.size >= 2 }?.last() }
        receiveSms(login, sms)

        runUntil { login.isFinishing.takeIf { it } }
        home.pause().resume()
        // After the resume, home's logon state must carry the new user's email.
        runUntil { home.get().viewModel.logonState.value?.takeIf { it.userEmail == "elif@example.com" } }
    }

    @Test
    fun anEmailThatIsTakenIsRefusedWithTheServersMessage() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()

        register.fillIn("ayse@example.com", "Secret321", "Secret321")

        // The text is the server's own message, not a string resource, so it is compared
        // literally.
        assertEquals("A user with this phone or e-mail is already registered", shownDialog(register).message)
    }
}
