/*
 * Tests top-ups through the web payment gateway, starting from the amount screen's hand-over
 * intent. The screen creates a transaction, loads the gateway page whose URL ends with the order
 * id, and settles on return from the gateway: an error while the order is unpaid, success and a
 * higher balance once PaidOrders marks it paid. Further tests check that the same order survives
 * recreation, and that a user with an unverified phone is sent through phone verification to an
 * SMS code sheet.
 */
package com.evsaro.baseapp.ui.common.payment.gateway

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.PaidOrders
import start.DeviceWithBackend
import start.cardBalance
import start.dialogTexts
import start.logIn
import start.pressDialogButton
import start.returnFromGateway
import start.runUntil
import unnamed.NearTopupPayment
import unnamed.OtpValidationBottomSheet
import unnamed.PaymentSuccessFragment

/** A card top-up through the web payment gateway, from the amount screen's hand-over. */
@RunWith(RobolectricTestRunner::class)
class PaymentDirectActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun gatewayPageReturnsUnpaidUntilTheOrderIsPaidThenTheBalanceRises() {
        // This user's phone is approved, so the payment proceeds straight to the gateway page.
        logIn(app, "5551234567", "Secret123")
        val before = cardBalance(app, CARD)
        val handOver = Intent(app, PaymentDirectActivity::class.java)
            .putExtra("intent_payment_info", PaymentInfoModel(50, 1, 51, CARD, NearTopupPayment))
        val screen = Robolectric.buildActivity(PaymentDirectActivity::class.java, handOver).setup().get()

        // The transaction is created and the gateway's page for its order loads.
        val webView = screen.binding.webView
        // Waits for the gateway page to load; earlier loads do not contain "/payment/".
        val page = runUntil { shadowOf(webView).lastLoadedUrl?.takeIf { it.contains("/payment/") } }
        val order = screen.transactionResponse!!.result!!.orderId!!
        // The loaded page is tied to the order the backend returned for this transaction.
        assertTrue(page.endsWith(order))

        // The gateway's page returns to the app; the order was not paid.
        returnFromGateway(screen, order)
        // Returning for an unpaid order shows the general error message.
        runUntil { dialogTexts(screen).takeIf { app.getString(R.string.any_error_message) in it } }
        // Compared with a 0.0 delta: an unpaid order must not change the balance at all.
        assertEquals(before, cardBalance(app, CARD), 0.0)

        PaidOrders.pay(order)
        // Returning from the gateway again is how the screen rechecks the same order.
        returnFromGateway(screen, order)
        runUntil { screen.supportFragmentManager.fragments.firstOrNull { it is PaymentSuccessFragment } }
        // The card gains the loaded 50, not the 51 total.
        assertEquals(before + 50, cardBalance(app, CARD), 0.0)
    }

    @Test
    fun rotatedGatewayPageShowsTheSameOrderAgain() {
        logIn(app, "5551234567", "Secret123")
        val handOver = Intent(app, PaymentDirectActivity::class.java)
            .putExtra("intent_payment_info", PaymentInfoModel(50, 1, 51, CARD, NearTopupPayment))
        val controller = Robolectric.buildActivity(PaymentDirectActivity::class.java, handOver).setup()
        // The order id is captured before recreation so it can be compared with the recreated
        // screen's page.
        val order = runUntil { controller.get().transactionResponse?.result?.orderId }

        controller.recreate()
        val webView = controller.get().binding.webView
        val page = runUntil { shadowOf(webView).lastLoadedUrl?.takeIf { it.contains("/payment/") } }
        // The page after recreation must end with the same order id.
        assertTrue(page, page.endsWith(order))
    }

    @Test
    fun aUserWhosePhoneIsNotApprovedIsAskedToVerifyItAndGetsItsSmsCodeSheet() {
        // This user's phone is not yet approved, so a dialog asks for verification before any
        // payment.
        logIn(app, "5550001122", "Secret789")
        val handOver = Intent(app, PaymentDirectActivity::class.java)
            .putExtra("intent_payment_info", PaymentInfoModel(50, 1, 51, CARD, NearTopupPayment))
        val screen = Robolectric.buildActivity(PaymentDirectActivity::class.java, handOver).setup().get()
        // Pressing the positive button accepts the prompt, which starts the verification screen
        // for a result.
        assertTrue(app.getString(R.string.phone_approve_message) in pressDialogButton(screen, R.id.button_positive))

        // The verification screen's phone field shows; its result opens the sheet for that phone.
        val started = runUntil { shadowOf(screen).nextStartedActivityForResult }
        // Verification is built from the recorded intent, because Robolectric does not launch it.
        val verification = Robolectric.buildActivity(PhoneVerificationActivity::class.java, started.intent).setup().get()
        assertEquals(View.VISIBLE, verification.binding.phoneNumberInput.visibility)
        verification.binding.phoneEditText.setText("5550001122")
        verification.binding.kvkkCheckBox.isChecked = true
        verification.binding.forwardButton.performClick()
        // Verification finishes itself once the phone is entered and the consent box is checked.
        runUntil { verification.isFinishing.takeIf { it } }
        // Its result code and intent are delivered to the payment screen by hand, as the system
        // would on return.
        shadowOf(screen).receiveResult(started.intent, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)
        val sheet = runUntil { screen.supportFragmentManager.findFragmentByTag(OtpValidationBottomSheet.TAG) as OtpValidationBottomSheet? }
        // The sheet's phone may carry a prefix, so only its ending is compared.
        assertTrue(sheet.phone.endsWith("5550001122"))
    }

    private companion object {
        const val CARD = "04A1B2C3D4E5F6"
    }
}
