/*
 * Runs the forgot-password flow against the test backend, starting from the login screen. smsStep
 * types a phone, asks for a reset and returns the SMS step fragment. The code the backend sent to
 * that phone is fed in with a new password, the old login screen logs in with it and home picks up
 * the new logon. The other tests cover an unknown phone, the e-mail route and a wrong SMS code.
 */
package com.evsaro.baseapp.ui.common.forgotpassword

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
import start.awaitDialogText
import start.close
import start.homeAfterSplash
import start.loginFromDrawer
import start.message
import start.receiveSms
import start.runUntil
import start.shownDialog
import start.submit
import unnamed.ForgotPasswordWithPhoneFragment

/** Forgot password from the login screen, by phone and SMS code. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    /**
     * Returns only once the SMS step fragment is resumed, so its binding can be filled straight
     * away.
     */
    private fun ForgotPasswordActivity.smsStep(phone: String): ForgotPasswordWithPhoneFragment {
        binding.signInEmail.editText!!.setText(phone)
        binding.resetPasswordButton.performClick()
        return runUntil {
            supportFragmentManager.fragments.firstOrNull { it is ForgotPasswordWithPhoneFragment && it.isResumed } as ForgotPasswordWithPhoneFragment?
        }
    }

    @Test
    fun aNewPasswordSetWithTheSmsCodeLogsIn() {
        val home = homeAfterSplash()
        val login = loginFromDrawer(home.get())
        login.binding.forgotPasswordButton.performClick()
        // Built from the intent the login screen started, keeping the login screen alive for the
        // sign-in afterwards.
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()

        val step = forgot.smsStep("5551234567")
        // The newest SMS the backend recorded for the number is delivered to the screen, so the
        // code field is never typed here.
        receiveSms(forgot, AccountEndpoints.smsTo(device.server, "5551234567").last())
        step.binding!!.passwordInput.editText!!.setText("NewSecret1")
        step.binding!!.resetPasswordButton.performClick()

        val done = shownDialog(forgot)
        assertEquals(forgot.getString(R.string.you_can_login_with_new_password), done.message)
        // The dialog is closed before the screen is awaited to finish.
        done.close()
        runUntil { forgot.isFinishing.takeIf { it } }
        login.submit("ayse@example.com", "NewSecret1")
        runUntil { login.isFinishing.takeIf { it } }
        // Pausing and resuming home lets it read the logon state again; the wait ends on the
        // e-mail of the account that just logged in.
        home.pause().resume()
        runUntil { home.get().viewModel.logonState.value?.takeIf { it.userEmail == "ayse@example.com" } }
    }

    @Test
    fun anUnknownPhoneGetsTheServersMessageAndAnEmailItsNewPasswordByMail() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        forgot.binding.signInEmail.editText!!.setText("5559990000")
        forgot.binding.resetPasswordButton.performClick()
        awaitDialogText(forgot, "No user is registered with this phone or e-mail")
        shownDialog(forgot).close()

        // The same field takes an e-mail, which answers with the mail message instead of the SMS
        // step.
        forgot.binding.signInEmail.editText!!.setText("ayse@example.com")
        forgot.binding.resetPasswordButton.performClick()
        awaitDialogText(forgot, forgot.getString(R.string.your_password_sent_to_your_mail_address_plase_check_spam_folder))
    }

    @Test
    fun aWrongSmsCodeIsRefusedWithTheServersMessage() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val step = forgot.smsStep("5551234567")
        // The code is the first six-digit run in the last SMS sent to the number.
        val code = Regex("\\d{6}").find(AccountEndpoints.smsTo(device.server, "5551234567").last())!!.value
        // For a code from 100000 up this shifts it by one and wraps at the top, e.g. 123456 gives
        // 123457 and 999999 gives 100000, so a wrong six-digit code is sent.
        step.binding!!.smsInput.editText!!.setText(((code.toInt() - 100000 + 1) % 900000 + 100000).toString())
        step.binding!!.passwordInput.editText!!.setText("NewSecret1")
        step.binding!!.resetPasswordButton.performClick()

        assertEquals("The SMS code is incorrect", shownDialog(forgot).message)
    }
}
