/*
 * Opens the top-up amount screen directly for the logged-in user's card. It checks the limits and
 * commission that its view model gets from the backend, then the payment request the screen
 * starts. Each test waits on view model fields (maxAmount, fee) rather than on views for the
 * backend's answers. The started intent is read through Robolectric's shadow, which holds it
 * instead of launching it.
 */
package com.evsaro.baseapp.ui.virtual.balanceselect

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.coreapp.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.awaitDialogText
import start.logIn
import start.withCard
import start.runUntil
import unnamed.NearTopupPayment

/** A card's top-up amount, within the limits the backend computes, handed to payment with its commission. */
@RunWith(RobolectricTestRunner::class)
class CardLoadBalanceSelectActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun amountWithinTheCityLimitGoesToPaymentWithItsCommissionAndOneOverTheLimitIsRefused() {
        logIn(app, "5551234567", "Secret123")
        val screen = Robolectric.buildActivity(CardLoadBalanceSelectActivity::class.java, withCard(app, CardLoadBalanceSelectActivity::class.java)).setup().get()
        // This is the same view model instance the activity uses, since ViewModelProvider on the
        // activity returns its stored one.
        val viewModel = ViewModelProvider(screen)[CardLoadBalanceSelectViewModel::class.java]
        // The bands run from 5 to 500; the city's top-up limit caps them at 400.
        runUntil { viewModel.maxAmount.takeIf { it > 0 } }
        assertEquals(5.0 to 400.0, viewModel.minAmount to viewModel.maxAmount)
        // The quick amounts within the limit (20, 50, 100, 200) show as a grid; the first is asked its commission.
        runUntil { screen.binding.balanceInput.takeIf { it.isShown && it.adapter?.itemCount == 4 } }
        // Waiting for 1.0 makes sure the first commission answer is in before the typed amounts
        // replace it.
        runUntil { viewModel.fee.takeIf { it == 1.0 } }
        val amount = screen.requireViewById<TextInputLayout>(R.id.loading_balance_amount).editText!!
        val pay = screen.requireViewById<android.view.View>(R.id.loading_balance_button)

        // 450 is over the 400 cap, so a dialog warns as it is typed, and pressing pay shows the
        // range error and starts nothing.
        amount.setText("450")
        awaitDialogText(screen, "Top-up amounts run from 5 to 400")
        pay.performClick()
        awaitDialogText(screen, "The amount must be between")
        // nextStartedActivity is null when no activity was started since the last read.
        assertNull(shadowOf(screen).nextStartedActivity)

        amount.setText("150")
        runUntil { viewModel.fee.takeIf { it == 2.5 } }
        pay.performClick()
        val payment = runUntil { shadowOf(screen).nextStartedActivity }
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        // The 2.5 commission on 150 is carried as 3, and the total is 150 + 3 = 153. The card
        // number is the top-up card's, and the screen then finishes.
        assertEquals(
            PaymentInfoModel(150, 3, 153, "04A1B2C3D4E5F6", NearTopupPayment),
            payment.getParcelableExtra<PaymentInfoModel>("intent_payment_info")
        )
        assertTrue(screen.isFinishing)
    }

    @Test
    fun amountWithADecimalPartIsRoundedForItsCommissionAndPayment() {
        logIn(app, "5551234567", "Secret123")
        val screen = Robolectric.buildActivity(CardLoadBalanceSelectActivity::class.java, withCard(app, CardLoadBalanceSelectActivity::class.java)).setup().get()
        val viewModel = ViewModelProvider(screen)[CardLoadBalanceSelectViewModel::class.java]
        runUntil { viewModel.fee.takeIf { it == 1.0 } }
        val amount = screen.requireViewById<TextInputLayout>(R.id.loading_balance_amount).editText!!

        // 99.5 is asked its commission as 100, which falls in the 2.5 band.
        amount.setText("99.5")
        runUntil { viewModel.fee.takeIf { it == 2.5 } }
        screen.requireViewById<android.view.View>(R.id.loading_balance_button).performClick()
        val payment = runUntil { shadowOf(screen).nextStartedActivity }
        // Likewise the amount is carried as 100, the 2.5 commission as 3, and the total as 100 + 3
        // = 103.
        assertEquals(
            PaymentInfoModel(100, 3, 103, "04A1B2C3D4E5F6", NearTopupPayment),
            payment.getParcelableExtra<PaymentInfoModel>("intent_payment_info")
        )
    }
}
