/*
 * Covers the guest payer form a queried card leads to, in its top-up and visa modes, and what
 * reaches the payment screens. form builds the screen from a fixed card query result, mifare id,
 * payment type and optional visa details; fill types the four payer fields. Top-up passes through
 * the amount screen to PaymentActivity, visa goes straight to PaymentDirectActivity, and the
 * PaymentInfoModel handed on is checked for amounts and payer. One test pays a typed card number
 * and reads the credited balance back; two start from the home balance query.
 */
package com.evsaro.baseapp.ui.common.guestpayment

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.data.models.visa.VisaDetails
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectViewModel
import com.evsaro.coreapp.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.PaidOrders
import start.DeviceWithBackend
import start.appComponent
import start.awaitText
import start.openHome
import start.opened
import start.payWithNewCard
import start.runUntil
import unnamed.CardInfoRequest
import unnamed.GuestCardLoadBalance
import unnamed.PaymentSuccessFragment
import unnamed.VisaDialog
import unnamed.VisaPayment
import unnamed.formatCurrency

/** A guest's top-up or visa of a queried card, from the payer form up to payment. */
@RunWith(RobolectricTestRunner::class)
class GuestPaymentUserInfoActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    /** The card query's result, as the balance query screen hands it on. */
    private val cardInfo = Gson().fromJson(
        """{"CardTypeId":1,"CardType":"FULL","CardTypeName":"Full fare","Balance":42.5,"OwnerName":"AYSE","OwnerSurname":"YILMAZ"}""",
        CardInfoResult::class.java
    )

    /**
     * visa is only given for the visa type; for a top-up the extra is put as null.
     */
    private fun form(type: GuestPaymentType, visa: VisaDetails? = null): GuestPaymentUserInfoActivity {
        val intent = Intent(app, GuestPaymentUserInfoActivity::class.java)
            .putExtra("com.evsaro.baseapp.ui.common.guestpayment_card_info_model", cardInfo)
            .putExtra("com.evsaro.baseapp.ui.common.guestpayment_card_mifare_id", "04A1B2C3D4E5F6")
            .putExtra("com.evsaro.baseapp.ui.common.guestpayment_guest_payment_type", type)
            .putExtra("com.evsaro.baseapp.ui.common.guestpayment_visa_detail", visa)
        return Robolectric.buildActivity(GuestPaymentUserInfoActivity::class.java, intent).setup().get()
    }

    /**
     * All four payer fields are typed on every call, so a second call only changes the e-mail.
     */
    private fun GuestPaymentUserInfoActivity.fill(email: String) {
        requireViewById<EditText>(R.id.name_input_text).setText("Can")
        requireViewById<EditText>(R.id.surname_input_text).setText("Kaya")
        requireViewById<EditText>(R.id.email_or_phone_input_text).setText(email)
        requireViewById<EditText>(R.id.phone_input_text).setText("05321112233")
    }

    @Test
    fun guestTopUpGoesThroughTheAmountScreenToPaymentAsTheGuestsLoad() {
        val form = form(GuestPaymentType.LoadBalance)
        form.fill("not-a-mail")
        // The button continues in both modes; here it must start nothing while the e-mail is
        // invalid.
        form.requireViewById<android.view.View>(R.id.visa_button).performClick()
        // The form flags the e-mail and stays.
        assertEquals(form.getString(R.string.invalid_mail), form.requireViewById<TextInputLayout>(R.id.email_or_phone_input).error)
        assertNull(shadowOf(form).nextStartedActivity)

        form.fill("can@example.com")
        form.requireViewById<android.view.View>(R.id.visa_button).performClick()
        // With a valid e-mail, a top-up leads to the amount selection screen rather than straight
        // to payment.
        val amountScreenIntent = shadowOf(form).nextStartedActivity
        assertEquals(CardLoadBalanceSelectActivity::class.java.name, amountScreenIntent.component!!.className)

        val amountScreen = Robolectric.buildActivity(CardLoadBalanceSelectActivity::class.java, amountScreenIntent).setup().get()
        // Asked from the screen as owner, so this is the instance the screen itself uses.
        val viewModel = ViewModelProvider(amountScreen)[CardLoadBalanceSelectViewModel::class.java]
        // maxAmount above zero shows the limits have loaded before anything is typed.
        runUntil { viewModel.maxAmount.takeIf { it > 0 } }
        // The quick amounts' grid asks its first amount as it shows, so the amount is typed after it.
        runUntil { amountScreen.binding.balanceInput.adapter?.takeIf { it.itemCount > 0 } }
        amountScreen.requireViewById<TextInputLayout>(R.id.loading_balance_amount).editText!!.setText("50")
        // For 50 the fee settles at 1.0, which the payment info carries as commission 1 and total
        // 51.
        runUntil { viewModel.fee.takeIf { it == 1.0 } }
        amountScreen.requireViewById<android.view.View>(R.id.loading_balance_button).performClick()
        val payment = runUntil { shadowOf(amountScreen).nextStartedActivity }
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        val info = payment.getParcelableExtra<PaymentInfoModel>("intent_payment_info")!!
        assertEquals(listOf(50, 1, 51), listOf(info.amount, info.commission, info.totalAmount))
        assertEquals("04A1B2C3D4E5F6", info.cardNumber)
        // The payer typed on the form travels on as the payment method.
        val guest = info.paymentMethod as GuestCardLoadBalance
        assertEquals(listOf("Can", "Kaya", "can@example.com"), listOf(guest.firstName, guest.lastName, guest.email))
    }

    @Test
    fun guestTopUpOfATypedCardNumberIsOrderedAndCreditedOncePaid() {
        // The number printed on a card that is on no user's list, as the guest types it.
        val handOver = Intent(app, PaymentActivity::class.java).putExtra("intent_payment_info",
            PaymentInfoModel(50, 1, 51, "1000055555", GuestCardLoadBalance("Can", "Kaya", "can@example.com", "05321112233")))
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, handOver).setup().get()
        // The lambda is null until the view model has its master-pass token, so payment only
        // starts after that.
        runUntil { payment.viewModel.masterPassToken }
        payment.binding.changePaymentTypeText.performClick()
        // Pays with a new card, the order being settled through PaidOrders.pay.
        payment.payWithNewCard { order -> PaidOrders.pay(order) }
        runUntil { payment.supportFragmentManager.fragments.firstOrNull { it is PaymentSuccessFragment } }
        // The balance is read back through the app's own API service for the same typed number.
        val api = appComponent(app).appApiServiceProvider.get()
        // After the 50 top-up the card's balance must be exactly 65.0, compared with no tolerance.
        assertEquals(65.0, api.getCardInfo(CardInfoRequest("1000055555")).execute().body()!!.cardInfoResults!!.single().balance!!, 0.0)
    }

    @Test
    fun guestVisaOnAQueriedCardOpensItsDialogAndGoesOnToTheGateway() {
        val home = openHome()
        home.binding.balanceButton.performClick()
        val query = opened(home, BalanceTransactionActivity::class.java).get()
        query.binding.cardSearchView.setQuery("1000067890", false)
        query.binding.querySearchButton.performClick()
        // The balance text formatted by formatCurrency shows the query has answered before the
        // visa button is pressed.
        awaitText({ query.window.decorView }, formatCurrency(7.25))
        query.binding.buttonVisa.performClick()
        // The visa dialog is taken once resumed, so its view exists for the confirm click.
        val visa = runUntil { query.supportFragmentManager.fragments.filterIsInstance<VisaDialog>().firstOrNull { it.isResumed } }
        visa.requireView().requireViewById<android.view.View>(R.id.confirm_button).performClick()
        // The payer form is built from whatever the query screen started.
        val form = opened(query, GuestPaymentUserInfoActivity::class.java).get()
        form.fill("can@example.com")
        form.requireViewById<android.view.View>(R.id.visa_button).performClick()
        // In visa mode the form goes directly to PaymentDirectActivity.
        assertEquals(PaymentDirectActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    @Test
    fun visaDialogOpenWhileTheQueryScreenIsRecreatedStillGoesOnToThePayerForm() {
        val home = openHome()
        home.binding.balanceButton.performClick()
        val screen = opened(home, BalanceTransactionActivity::class.java)
        screen.get().binding.cardSearchView.setQuery("1000067890", false)
        screen.get().binding.querySearchButton.performClick()
        awaitText({ screen.get().window.decorView }, formatCurrency(7.25))
        screen.get().binding.buttonVisa.performClick()
        runUntil { screen.get().supportFragmentManager.fragments.filterIsInstance<VisaDialog>().firstOrNull { it.isResumed } }

        // Recreating the query screen while the dialog is open; singleOrNull gives null if two
        // resumed copies exist, so the wait only ends on exactly one restored dialog.
        screen.recreate()
        val visa = runUntil { screen.get().supportFragmentManager.fragments.filterIsInstance<VisaDialog>().singleOrNull { it.isResumed } }
        visa.requireView().requireViewById<android.view.View>(R.id.confirm_button).performClick()
        // The restored dialog's confirm must still start the payer form from the recreated screen.
        opened(screen.get(), GuestPaymentUserInfoActivity::class.java)
    }

    @Test
    fun guestVisaGoesToThePaymentPageWithTheVisaFeeAndThePayer() {
        // The three fee values 30.0, 2.0 and 32.0 reach the payment info as amount 30, commission
        // 2 and total 32.
        val visa = VisaDetails("04A1B2C3D4E5F6", "2024-09-01", "10000000146", 30.0, 2.0, 32.0, "Transit")
        val form = form(GuestPaymentType.Visa, visa)
        form.fill("can@example.com")
        form.requireViewById<android.view.View>(R.id.visa_button).performClick()
        val payment = shadowOf(form).nextStartedActivity
        assertEquals(PaymentDirectActivity::class.java.name, payment.component!!.className)
        val info = payment.getParcelableExtra<PaymentInfoModel>("intent_payment_info")!!
        assertEquals(listOf(30, 2, 32), listOf(info.amount, info.commission, info.totalAmount))
        val payer = info.paymentMethod as VisaPayment
        // The visa payment carries the card's mifare id as its order id.
        assertEquals(listOf("Can", "Kaya", "can@example.com", "04A1B2C3D4E5F6"), listOf(payer.firstName, payer.lastName, payer.email, payer.orderId))
    }
}
