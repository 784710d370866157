/*
 * Tests the profile screen that home's profile button opens: log out, account deletion by the
 * review account, details and transactions with a receipt, and changing the phone through an SMS
 * code. profileFromHome logs in, keeps the built home controller in home and builds
 * ProfileActivity from the intent home started. It then waits both for the uid to show and for the
 * start-up refresh's REFRESH_ERROR, so that result cannot overwrite one the test waits for. Tests
 * that go back to home cycle it with pause().resume() after the profile finishes. The shown helper
 * waits for a resumed fragment of a given type.
 */
package com.evsaro.baseapp.ui.common.profile

import android.app.Application
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import java.net.URL
import backend.AccountEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.DeviceWithBackend
import start.appComponent
import start.logIn
import start.message
import start.pressDialogButton
import start.runUntil
import start.shownDialog
import start.visibleTexts
import unnamed.ChangePhoneFragment
import unnamed.CardViewHolder2
import unnamed.ErrorResult2
import unnamed.ProfileDefaults
import unnamed.FinancialTransactionsFragment
import unnamed.NavDestination
import unnamed.NavMenuAdapter
import unnamed.OtpValidationBottomSheet
import unnamed.ProfileFragment
import unnamed.ReceiptFragment
import unnamed.TransactionAdapter

/** The profile that home's profile button opens, for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    /**
     * Set only by profileFromHome, so any test that touches home must call that first.
     */
    private lateinit var home: ActivityController<MainActivity>

    /** Logs the user in, opens home and its profile button's screen, once it shows the user. */
    private fun profileFromHome(phone: String = "5551234567", password: String = "Secret123"): ProfileActivity {
        logIn(app, phone, password)
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until home's logon state is non-null, that is until the login is visible to home.
        runUntil { home.get().viewModel.logonState.value }
        home.get().binding.profileButton.performClick()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        runUntil { profile.binding.uidText.text.takeIf { it.isNotEmpty() } }
        // The start-up refresh ends by setting REFRESH_ERROR, which would overwrite a later result.
        runUntil { (profile.viewModel.loadingState.value as? ErrorResult2)?.takeIf { it.message == ProfileDefaults.REFRESH_ERROR } }
        return profile
    }

    /**
     * Reified so that filterIsInstance can use T. The cast to Fragment for isResumed means T must
     * be a fragment type, or the cast throws.
     */
    private inline fun <reified T> ProfileActivity.shown(): T =
        runUntil { supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { (it as androidx.fragment.app.Fragment).isResumed } }

    @Test
    fun logOutAfterConfirmingLeavesALoggedOutHome() {
        val profile = profileFromHome()
        assertTrue(visibleTexts(profile.window.decorView).containsAll(listOf("Ayse Yilmaz", "1001", "Log out")))
        // Deleting the account is offered to the store's review account only.
        assertEquals(View.GONE, profile.binding.menuDeleteAccount.visibility)

        profile.binding.btnLogout.performClick()
        // The confirmation's text comes back from pressDialogButton and is checked just below.
        val asked = pressDialogButton(profile, R.id.button_positive)

        assertTrue(profile.getString(R.string.are_you_sure_logout) in asked)
        runUntil { profile.isFinishing.takeIf { it } }
        assertEquals(990207, shadowOf(profile).resultCode)
        // Pausing and resuming home makes it run its resume work, which picks up the ended
        // session.
        home.pause().resume()
        // The resume's logon reset runs on IO; the QR button asks for a login once home's collector has
        // taken its null (the same pass shows the drawer's Log in).
        runUntil { (home.get().binding.navigationMenuList.adapter as NavMenuAdapter).items.first { it.action == NavDestination.Login }.takeIf { it.visible } }
        home.get().binding.qrReadButton.performClick()
        // Only a logged-out home shows the dialog tagged LoginRequireDialog on the QR button.
        runUntil { home.get().supportFragmentManager.findFragmentByTag("LoginRequireDialog")?.takeIf { it.isAdded } }
    }

    @Test
    fun theReviewAccountDeletesItsAccountWhichEndsItsSessionOnTheDevice() {
        val profile = profileFromHome("5550000001", "Review123")
        assertEquals(View.VISIBLE, profile.binding.menuDeleteAccount.visibility)

        // Here btnTerms is the button whose confirmation asks about deleting the account.
        profile.binding.btnTerms.performClick()
        assertTrue(profile.getString(R.string.are_you_sure_delete_account) in pressDialogButton(profile, R.id.button_positive))

        runUntil { profile.isFinishing.takeIf { it } }
        home.pause().resume()
        // Home's logon state turning null shows the session ended on the device.
        runUntil { (home.get().viewModel.logonState.value == null).takeIf { it } }
    }

    @Test
    fun userDetailsAndTheServersTransactionsOfAPeriodWithTheReceiptOfAPaidOne() {
        val profile = profileFromHome()
        profile.binding.btnProfile.performClick()
        with(profile.shown<ProfileFragment>().binding) {
            assertEquals(listOf("1001", "Ayse Yilmaz"), listOf(kodText.text.toString(), nameText.text.toString()))
        }

        profile.binding.btnAbout.performClick()
        val fragment = profile.shown<FinancialTransactionsFragment>()
        // Polls until the adapter lists exactly count orders, in the same way as the stored-cards
        // test.
        fun orders(count: Int) = runUntil {
            (fragment.binding.list.adapter as TransactionAdapter?)?.transactions?.map { it.orderNumber }?.takeIf { it.size == count }
        }
        // The last month first, then the last three months.
        assertEquals(listOf("ORD-240301", "ORD-240302"), orders(2))
        val period = fragment.binding.periodLayout.editText as AutoCompleteTextView
        // The period's listener is called directly with position 1 and id 1 and null views, so it
        // must not use its parent or view. Position 1 is the three-month period, which adds
        // ORD-231215.
        period.onItemClickListener.onItemClick(null, null, 1, 1)
        assertEquals(listOf("ORD-240301", "ORD-240302", "ORD-231215"), orders(3))

        // A refused payment has no receipt; a paid one's receipt opens from the server's page.
        val list = fragment.binding.list
        // The cast is to a nullable holder, so a position not yet laid out gives null and is
        // polled again.
        fun row(position: Int) = runUntil { list.findViewHolderForAdapterPosition(position) as CardViewHolder2? }.binding
        assertEquals(View.INVISIBLE, row(1).imgBtnReceipt.visibility)
        assertEquals("50.00", row(0).price.text.toString())
        row(0).imgBtnReceipt.performClick()
        val receipt = profile.shown<ReceiptFragment>()
        // Fetches the receipt URL from the backend; the page is passed as the assertion message so
        // a failure shows it.
        val page = URL(receipt.requireArguments().getString(ReceiptFragment.ARG_RECEIPT_URL)).readText()
        assertTrue(page, "\"OrderNumber\":\"ORD-240301\"" in page && "Ayse Yilmaz" in page)
    }

    @Test
    fun changePhoneChecksThePasswordThenTheNewNumbersSmsCodeEndsTheSessionForALogInWithIt() {
        val profile = profileFromHome()
        profile.binding.btnChangePhone.performClick()
        val fragment = profile.shown<ChangePhoneFragment>()

        with(fragment.binding) {
            passwordInputEditText.setText("Wrong123")
            btnContinue.performClick()
            // A wrong password shows the wrong_pass error and keeps the phone form hidden.
            runUntil { passwordInput.error?.toString()?.takeIf { it == profile.getString(R.string.wrong_pass) } }
            assertEquals(View.GONE, formContainer.visibility)

            passwordInputEditText.setText("Secret123")
            btnContinue.performClick()
            runUntil { formContainer.takeIf { it.visibility == View.VISIBLE } }
            phoneInputEditText.setText("5550003344")
            btnContinue.performClick()
        }

        // The OTP sheet lives in the fragment's child manager under its TAG, not in the
        // activity's.
        val sheet = runUntil { fragment.childFragmentManager.findFragmentByTag(OtpValidationBottomSheet.TAG) as OtpValidationBottomSheet? }
        assertTrue(sheet.phone.endsWith("5550003344"))
        assertTrue(fragment.viewModel.otpReference.isNotEmpty())

        // The new number's SMS (the sheet's own request resends it) carries the code that is typed.
        runUntil { sheet.takeIf { it.isResumed } }
        // Waits for at least two SMS to the new number and takes the latest one, the sheet's
        // resend.
        val sms = runUntil { AccountEndpoints.smsTo(device.server, "5550003344").takeIf { it.size >= 2 }?.last() }
        // The first six-digit run in the SMS is the code. Typing it is enough to finish the check,
        // with no button press.
        sheet.binding!!.otpInput.setText(Regex("\\d{6}").find(sms)!!.value)
        assertEquals(profile.getString(R.string.change_phone_done_info), shownDialog(profile).message)
        // The stored user is cleared, which is what ends the session.
        assertNull(appComponent(app).userPreferencesActionsProvider.get().getUser())
        // A fresh login with the new number succeeds; only the last ten characters of the stored
        // mobile are compared.
        assertEquals("5550003344", logIn(app, "5550003344", "Secret123").userPreferencesActions.getUser()?.userMobile?.takeLast(10))
    }
}
