/*
 * Drives a virtual card purchase from the sell screen through the gateway screen against the
 * device's backend. Tapping a card type starts PaymentActivity with a PaymentInfoModel in its
 * intent. That same intent, redirected to PaymentDirectActivity, starts the gateway flow, which
 * yields an order id. A return from the gateway before the order is paid shows the generic error
 * dialog and gives the user no card. After PaidOrders.pay, the same return shows
 * PaymentSuccessFragment and the backend reports the card.
 */
package com.evsaro.baseapp.ui.virtual.sell

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payments.PaidOrders
import start.appComponent
import start.DeviceWithBackend
import start.dialogTexts
import start.logIn
import start.opened
import start.returnFromGateway
import start.runUntil
import start.tapText
import unnamed.PaymentSuccessFragment
import unnamed.VirtualCardPayment

/** A card type picked on the sell screen is handed to payment; once its order is paid the user has the card. */
@RunWith(RobolectricTestRunner::class)
class SellVirtualCardActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    /**
     * Reads the server's answer through the app's API service rather than through a screen, so it
     * reflects backend state; the !! calls make a missing body or result fail the test.
     */
    private fun hasVirtualCard(): Boolean {
        return appComponent(app).appApiServiceProvider.get().checkUserVirtualCard().execute().body()!!.result!!.isHaveStatus
    }

    @Test
    fun pickedCardTypeIsPaidThenTheUserHasTheCard() {
        logIn(app, "5551234567", "Secret123")
        val sell = Robolectric.buildActivity(SellVirtualCardActivity::class.java).setup().get()
        tapText(sell.window.decorView, "Standard virtual card")
        val handOver = opened(sell, PaymentActivity::class.java).intent
        val payment = handOver.getParcelableExtra("intent_payment_info", PaymentInfoModel::class.java)!!
        // Both fields sit in one list so that a failure shows them side by side: the amount 10 and
        // a VirtualCardPayment built with 180.
        assertEquals(listOf(10, VirtualCardPayment(180)), listOf(payment.amount, payment.paymentMethod))

        // Paid on the gateway's page with the same hand-over.
        val screen = Robolectric.buildActivity(PaymentDirectActivity::class.java, handOver.setClass(app, PaymentDirectActivity::class.java)).setup().get()
        // Polls until the gateway screen's transaction response carries an order id.
        val order = runUntil { screen.transactionResponse?.result?.orderId }
        returnFromGateway(screen, order)
        runUntil { dialogTexts(screen).takeIf { app.getString(R.string.any_error_message) in it } }
        assertFalse(hasVirtualCard())

        // The paid and unpaid outcomes come from the same return call; only marking the order paid
        // in between turns the error dialog into the success fragment.
        PaidOrders.pay(order)
        returnFromGateway(screen, order)
        runUntil { screen.supportFragmentManager.fragments.firstOrNull { it is PaymentSuccessFragment } }
        assertTrue(hasVirtualCard())
    }
}
