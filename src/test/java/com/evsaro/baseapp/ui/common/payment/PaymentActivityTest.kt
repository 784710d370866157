/*
 * Pays a card top-up with a new card through Masterpass, starting from the hand-over intent the
 * amount screen would send. openScreen waits for the Masterpass token from the backend and
 * switches to the new-card form. The pay callback lets a test mark the order paid before the
 * one-time code is typed. Balances are read before and after to check that only a paid order loads
 * the card, and that a failed step or an invalid form leaves no order.
 */
package com.evsaro.baseapp.ui.common.payment

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.launch
import payments.PaidOrders
import start.DeviceWithBackend
import start.cardBalance
import start.dialogTexts
import start.logIn
import start.runUntil
import unnamed.NearTopupPayment
import start.fillCardForm
import start.payWithNewCard
import unnamed.PaymentSuccessFragment
import unnamed.formatCurrency

/**
 * A card top-up paid through Masterpass with a new
 * card, from the amount screen's hand-over. The Masterpass service asks the card holder for a
 * one-time code and approves the payment only once its order is paid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    private fun openScreen(): PaymentActivity {
        // With amounts 50 and 51, the total shown is 51, while the card and the success message
        // get 50.
        val handOver = Intent(app, PaymentActivity::class.java)
            .putExtra("intent_payment_info", PaymentInfoModel(50, 1, 51, CARD, NearTopupPayment))
        val screen = Robolectric.buildActivity(PaymentActivity::class.java, handOver).setup().get()
        // The backend opens the payment's Masterpass session.
        runUntil { screen.viewModel.masterPassToken }
        // Switches the screen from saved cards to the new-card form.
        screen.binding.changePaymentTypeText.performClick()
        return screen
    }

    /** Pays with a new card up to the card holder's code, and types the code in. */
    private fun payWithNewCard(pay: (String) -> Unit = {}) = openScreen().also { it.payWithNewCard(pay) }

    @Test
    fun topUpWithANewCardIsRefusedUnpaidAndRaisesTheBalanceOncePaid() {
        logIn(app, "5551234567", "Secret123")
        val before = cardBalance(app, CARD)

        val unpaid = payWithNewCard()
        // The top-up's amounts are whole currency units.
        assertEquals(formatCurrency(51.0), unpaid.binding.totalAmountValue.text.toString())
        // With the order left unpaid, the bank's refusal message must appear.
        runUntil { dialogTexts(unpaid).takeIf { "The card holder's bank did not approve the payment" in it } }
        // A delta of 0.0 means the balance must not change at all.
        assertEquals(before, cardBalance(app, CARD), 0.0)

        // PaidOrders.pay marks the order paid before the code is typed, so approval succeeds.
        val paid = payWithNewCard { order -> PaidOrders.pay(order) }
        val success = runUntil { paid.supportFragmentManager.fragments.firstOrNull { it is PaymentSuccessFragment } }
        // The balance rises by the loaded 50, not by the 51 total.
        assertEquals(before + 50, cardBalance(app, CARD), 0.0)
        assertTrue(formatCurrency(50.0) in success.requireView().findViewById<TextView>(R.id.body)!!.text.toString())
    }

    @Test
    fun failedPaymentStepLeavesNoOrderForTheNextStepToCommitAsPaid() {
        logIn(app, "5551234567", "Secret123")
        val screen = openScreen()
        screen.fillCardForm("4111 1111 1111 1111")
        // Waits until filling the form has created an order in the view model.
        runUntil { screen.viewModel.order }

        val model = screen.viewModel
        // Runs the failure result on the view model's IO context, as the payment flow would
        // deliver it.
        val step = model.viewModelScope.launch(model.dispatchers.ioCoroutineContext) { model.handlePaymentResult(false, "1", "NOT_APPROVED", null) }
        runUntil { step.isCompleted.takeIf { it } }
        // The failed result must clear the order so a later step cannot commit it as paid.
        assertNull(model.order)
    }

    @Test
    fun cardFormWithAnInvalidNumberOrNoApprovalStartsNoPayment() {
        logIn(app, "5551234567", "Secret123")
        val screen = openScreen()

        screen.fillCardForm("4111 1111 1111 1112")
        // The last digit fails the card-number check, so the number field shows an error.
        assertEquals(app.getString(R.string.card_number_not_valid), screen.binding.cardNumber.error)

        screen.fillCardForm("4111 1111 1111 1111", approve = false)
        // Without approving Masterpass's terms, a dialog asks for approval.
        runUntil { dialogTexts(screen).takeIf { app.getString(R.string.you_should_approve_masterpass_term_and_conditions) in it } }
        // No order is created in either case.
        assertNull(screen.viewModel.order)
    }

    private companion object {
        /**
         * The card id whose balance is read before and after each payment.
         */
        const val CARD = "04A1B2C3D4E5F6"
    }
}
