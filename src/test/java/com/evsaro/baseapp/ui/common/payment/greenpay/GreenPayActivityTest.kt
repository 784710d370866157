package com.evsaro.baseapp.ui.common.payment.greenpay

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.greenpay.OperatorsResult
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payments.PaidOrders
import start.DeviceWithBackend
import start.cardBalance
import start.logIn
import start.runUntil
import unnamed.PaymentSuccessFragment
import unnamed.PaymentTypeGreenPay

/** A GreenPay top-up from the amount screen's hand-over, unpaid until its customer pays. */
@RunWith(RobolectricTestRunner::class)
class GreenPayActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun topUpOrderStartsForTheOperatorsCustomerAndRaisesTheBalanceOnceTheCustomerPays() {
        logIn(app, "5551234567", "Secret123")
        val before = cardBalance(app, CARD)
        // As the amount screen hands a GreenPay top-up over.
        val handOver = Intent(app, GreenPayActivity::class.java)
            .putExtra("intent_payment_info", PaymentInfoModel(50, 1, 51, CARD, PaymentTypeGreenPay))
        val screen = Robolectric.buildActivity(GreenPayActivity::class.java, handOver).setup().get()

        // The backend's operators; the first is chosen.
        runUntil { screen.binding.operatorText.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("MOOV", "MTN", "ORANGE"), screen.items!!.map { (it as OperatorsResult).operatorName })

        // A number that is not ten digits starting with 0 starts nothing.
        screen.binding.phoneInputText.setText("12345")
        screen.binding.btnPay.performClick()
        assertEquals(app.getString(R.string.can_not_be_empty), screen.binding.phoneInputLayout.error)

        screen.binding.phoneInputText.setText("0123456789")
        screen.binding.btnPay.performClick()
        runUntil { screen.supportFragmentManager.fragments.firstOrNull { it is PaymentSuccessFragment } }
        val order = screen.viewModel.paymentInfo.referenceNumber
        // The order waits for the customer's approval on the phone: nothing is loaded yet.
        assertEquals(before, cardBalance(app, CARD), 0.0)

        PaidOrders.pay(order)
        assertEquals(before + 50, cardBalance(app, CARD), 0.0)
    }

    private companion object {
        const val CARD = "04A1B2C3D4E5F6"
    }
}
