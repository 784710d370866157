/*
 * Opens a card's detail from home and checks what it shows and where each of its buttons leads,
 * using the cards the test backend seeds for the user. openCard logs in and taps a card by its
 * alias, and tap clicks a button once it is shown and returns the intent it started. Other cases
 * cover a transaction's detail dialog, a card with no subscription offer, and a card the server no
 * longer lists for the user.
 */
package com.evsaro.baseapp.ui.virtual.card.physical

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.common.neartopup.NearTopupActivity
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.common.subscription.SubsTypeSelectActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.appComponent
import start.awaitText
import start.awaitDialog
import start.logIn
import start.openHome
import start.opened
import start.runUntil
import start.tapText
import unnamed.AppComponentImpl
import unnamed.FormatterUtil
import unnamed.TransactionDetailDialog

/** A card tapped on home shows its balance and transactions; its buttons hand the card to their screens. */
@RunWith(RobolectricTestRunner::class)
class PhysicalCardDetailActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    private fun openCard(alias: String): PhysicalCardDetailActivity {
        logIn(app, "5551234567", "Secret123")
        val home = openHome()
        tapText(home.window.decorView, alias)
        return opened(home, PhysicalCardDetailActivity::class.java).get()
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive taps on one detail each
     * read only their own button's intent.
     */
    private fun PhysicalCardDetailActivity.tap(button: Int): Intent {
        runUntil { requireViewById<View>(button).takeIf { it.isShown } }.performClick()
        return runUntil { shadowOf(this).nextStartedActivity }
    }

    @Test
    fun detailShowsBalanceAndTransactionsAndButtonsOpenTheirScreens() {
        val detail = openCard("Student card")
        val texts = awaitText({ detail.window.decorView }, "BOARDING")
        // The balance is compared using the app's own formatting of 7.25, so the expected text
        // matches however FormatterUtil renders it. The card's number must show too.
        assertTrue(texts.toString(), texts.containsAll(listOf(FormatterUtil.formatAmount(7.25), "04F6E5D4C3B2A1")))

        val topUp = detail.tap(R.id.button_add_balance)
        assertEquals(CardLoadBalanceSelectActivity::class.java.name, topUp.component!!.className)
        // The top-up screen gets the card as a UserCardListModel extra, matched here by its
        // mifareId.
        assertEquals("04F6E5D4C3B2A1", topUp.getParcelableExtra("com.evsaro.baseapp.ui.cards.intent_user_card_list_model", UserCardListModel::class.java)!!.mifareId)

        val visa = detail.tap(R.id.button_visa)
        assertEquals(PaymentActivity::class.java.name, visa.component!!.className)
        val payment = visa.getParcelableExtra("intent_payment_info", PaymentInfoModel::class.java)!!
        // The Visa button goes straight to payment with amount 30 and commission 2 for this card.
        assertEquals(listOf(30, 2, "04F6E5D4C3B2A1"), listOf(payment.amount, payment.commission, payment.cardNumber))

        val subscription = detail.tap(R.id.button_subs_load)
        assertEquals(SubsTypeSelectActivity::class.java.name, subscription.component!!.className)
        // The subscription screen receives the card's subscription check result, and its first
        // offer costs 150.
        assertEquals(150.0, subscription.getParcelableExtra("com.evsaro.baseapp.ui.common.subscription_subs_result", CheckCardSubsResult::class.java)!!.subscribeDetails!![0].subscribeFee)

        assertEquals(NearTopupActivity::class.java.name, detail.tap(R.id.button_to_near_topup).component!!.className)
    }

    @Test
    fun transactionTappedInTheListOpensItsDetail() {
        val detail = openCard("Student card")
        awaitText({ detail.window.decorView }, "BOARDING")
        tapText(detail.window.decorView, "BOARDING")
        // The transaction dialog is held by a child fragment manager of one of the detail's
        // fragments, so the search goes one level down and waits until the dialog is resumed.
        val shown = runUntil { detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is TransactionDetailDialog && it.isResumed } }
        val texts = awaitText({ (shown as TransactionDetailDialog).requireDialog().window!!.decorView }, "Central Station - University")
        // These are fields of the BOARDING transaction as its dialog shows them, with the date in
        // day-month-year order.
        assertTrue(texts.toString(), texts.containsAll(listOf("10", "06 ABC 101", "01-03-2024 07:50")))
    }

    @Test
    fun cardWithoutSubscriptionOfferIsRefused() {
        // My card is the seeded card that the backend offers no subscription for.
        val detail = openCard("My card")
        runUntil { detail.requireViewById<View>(R.id.button_subs_load).takeIf { it.isShown } }.performClick()
        awaitDialog(detail, "No subscription can be loaded on this card type")
    }

    @Test
    fun transactionsThatTheServerRefusesShowItsError() {
        logIn(app, "5551234567", "Secret123")
        val home = openHome()
        awaitText({ home.window.decorView }, "Student card")
        // Another device takes the card off the user's list after home showed it.
        runBlocking { AppComponentImpl.getApiRepository(appComponent(app)).addNewCard("04F6E5D4C3B2A1", "", false) }
        tapText(home.window.decorView, "Student card")
        // The refusal shows as a dialog on the detail screen once it asks for the card's
        // transactions.
        awaitDialog(opened(home, PhysicalCardDetailActivity::class.java).get(), "No card with this number on your cards")
    }
}
