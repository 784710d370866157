package unnamed

import android.os.Looper
import backend.AccountEndpoints
import com.evsaro.baseapp.ui.common.login.LoginActivity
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
import start.message
import start.runUntil
import start.shownDialog
import start.submit
import java.time.Duration

/** The SMS code sheet, as the login screen opens it for a user whose phone is not approved. */
@RunWith(RobolectricTestRunner::class)
class OtpValidationBottomSheetTest {

    @get:Rule
    val device = DeviceWithBackend()

    /** The login screen and the code sheet that it opens for the user whose phone is not approved. */
    private fun openSheet(): Pair<LoginActivity, OtpValidationBottomSheet> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.submit("deniz@example.com", "Secret789")
        // Waits until the sheet is added under its tag and resumed, so its binding exists before
        // the tests use it.
        return login to runUntil {
            (login.supportFragmentManager.findFragmentByTag(OtpValidationBottomSheet.TAG) as OtpValidationBottomSheet?)?.takeIf { it.isResumed }
        }
    }

    @Test
    fun aWrongCodeIsRefusedAndClearedAndAfterFiveTriesTheSheetTakesNoMore() {
        val (login, sheet) = openSheet()
        // Only the code in the newest SMS is accepted, so this takes the second message; codes run
        // from 100000 to 999999, always six digits.
        val sms = runUntil { AccountEndpoints.smsTo(device.server, "5550001122").takeIf { it.size >= 2 }?.last() }
        val code = Regex("\\d{6}").find(sms)!!.value
        val input = sheet.binding!!.otpInput
        input.requestFocus()

        for (attempt in 1..5) {
            // Always wrong: 654321 when the real code is 123456, else 123456.
            input.setText(if (code == "123456") "654321" else "123456")
            // takeIf turns false into null, so runUntil waits until the refused code is cleared
            // before the next try.
            runUntil { input.text!!.isEmpty().takeIf { it } }
        }
        assertEquals(login.getString(R.string.validation_code_invalid), sheet.binding!!.warningText.text.toString())

        // A sixth code is not sent, even the right one.
        input.setText(code)
        assertEquals(login.getString(R.string.too_many_attempt_for_sms), shownDialog(login).message)
        assertFalse(input.isEnabled)
        assertNull(login.viewModel.userPreferencesActions.getUser())
    }

    @Test
    fun afterTheFirstCountdownTheCodeCanBeResent() {
        val (login, sheet) = openSheet()
        assertFalse(sheet.binding!!.resendSms.isEnabled)
        // idleFor advances the looper's clock, so the countdown ends without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        assertTrue(sheet.binding!!.resendSms.isEnabled)
    }

    @Test
    fun aResentCodeCanBeTypedAndIsApproved() {
        val (login, sheet) = openSheet()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        sheet.binding!!.resendSms.performClick()
        // The resend adds a third SMS, whose code is now the only one accepted.
        val sms = runUntil { AccountEndpoints.smsTo(device.server, "5550001122").takeIf { it.size >= 3 }?.last() }
        // The field and the new countdown show once the new code is sent.
        runUntil { sheet.binding!!.otpValidationInputsContainer.takeIf { it.isShown } }
        assertTrue(sheet.binding!!.timerTextView.isShown)

        sheet.binding!!.otpInput.setText(Regex("\\d{6}").find(sms)!!.value)
        assertNotNull(runUntil { login.viewModel.userPreferencesActions.getUser() })
    }
}
