/*
 * Drives the recurring top-up flow against the test backend. A logged-in user picks an amount, a
 * second spinner value and an end date on the endless card screen, then confirms the instruction
 * sheet. The started payment intent is checked field by field. That payment screen orders, is
 * refused on a second order, and deletion runs from two screen instances, the second finding
 * nothing.
 */
package com.evsaro.baseapp.ui.common.endless

import android.app.Application
import android.content.Intent
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentWebActivity
import com.evsaro.coreapp.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.clickDialogButton
import start.awaitDialogText
import start.logIn
import start.runUntil
import unnamed.EndlessCardPayment
import unnamed.RecurringInstructionDialog

/** A card's recurring (endless) top-up ordered up to its consent page, refused twice, and deleted. */
@RunWith(RobolectricTestRunner::class)
class EndlessCardActivityTest {

    /**
     * Context every intent in this class is built with; logIn is run against it as well.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    /** The card as the card options screen hands it on. */
    private val card = Gson().fromJson(
        """{"alias":"My card","mifareId":"04A1B2C3D4E5F6","cardKind":1,"name":"AYSE YILMAZ","cardType":"FULL","currentAmount":42.5,"cardTypeId":1}""",
        UserCardListModel::class.java
    )

    /**
     * Builds a fully set-up endless card screen for card each time it is called, so the second
     * delete near the end runs on a new instance.
     */
    private fun endlessCard(): EndlessCardActivity {
        val intent = Intent(app, EndlessCardActivity::class.java)
            .putExtra("com.evsaro.baseapp.ui.common.endless.intent_user_card_list_model", card)
        return Robolectric.buildActivity(EndlessCardActivity::class.java, intent).setup().get()
    }

    /** Confirms the recurring-instruction sheet [screen] shows. */
    private fun confirmSheet(screen: EndlessCardActivity) {
        // The lambda stays null until a sheet with this tag exists and is resumed, so its confirm
        // button is only clicked once the sheet is on screen.
        val sheet = runUntil {
            (screen.supportFragmentManager.findFragmentByTag("DialogEndlessCardConfirmation") as RecurringInstructionDialog?)?.takeIf { it.isResumed }
        }
        sheet.p().confirmButton.performClick()
    }

    /** Pays the order on the payment screen: continue, then yes. */
    private fun payOrder(payment: EndlessCardPaymentActivity) {
        // The pay dialog's endless-card text must show before yes is clicked; the same helper is
        // reused for the refused second order.
        payment.requireViewById<android.view.View>(R.id.btn_continue_to_payment).performClick()
        awaitDialogText(payment, payment.getString(R.string.you_are_about_to_pay_for_endless_card))
        clickDialogButton(payment, payment.getString(R.string.yes))
    }

    @Test
    fun orderOfTheChosenAmountGoesToItsConsentPageASecondIsRefusedAndDeletionRemovesIt() {
        logIn(app, "5551234567", "Secret123")
        val screen = endlessCard()
        val amounts = screen.requireViewById<Spinner>(R.id.amount_spinner)
        // The quick amounts within the city's limit (450 is over it).
        val adapter = runUntil { amounts.adapter?.takeIf { it.count > 0 } }
        assertEquals(listOf("20", "50", "100", "200"), (0 until adapter.count).map { adapter.getItem(it).toString() })
        // Both the quick amounts and the card list must have loaded before any selection below is
        // made.
        runUntil { screen.cardList.takeIf { it.isNotEmpty() } }

        // Index 2 of the list asserted above is 100, the amount the payment info must then carry.
        amounts.setSelection(2)
        screen.requireViewById<Spinner>(R.id.value_spinner).setSelection(1)
        // The date as the date picker writes it.
        screen.binding.dateEditText.setText("01/06/2030")
        screen.binding.createButton.performClick()
        confirmSheet(screen)

        // The confirmed sheet starts the payment screen; its intent is read from the shadow, not
        // launched.
        val paymentIntent = runUntil { shadowOf(screen).nextStartedActivity }
        assertEquals(EndlessCardPaymentActivity::class.java.name, paymentIntent.component!!.className)
        val info = paymentIntent.getParcelableExtra<PaymentInfoModel>("intent_payment_info")!!
        // 100 in the band of commission 2.5, rounded; below 20 the card is topped up.
        assertEquals(listOf(100, 3, 103, 20), listOf(info.amount, info.commission, info.totalAmount, info.lowBalance))
        // The typed day/month/year 01/06/2030 comes back as year-month-day at UTC midnight.
        assertEquals("2030-06-01T00:00:00Z", info.orderEndDate)
        assertEquals("04A1B2C3D4E5F6", (info.paymentMethod as EndlessCardPayment).mifareId)

        // Built from the very intent the endless screen started, so it carries the same
        // PaymentInfoModel.
        val payment = Robolectric.buildActivity(EndlessCardPaymentActivity::class.java, paymentIntent).setup().get()
        payOrder(payment)
        val consentPage = runUntil { shadowOf(payment).nextStartedActivity }
        assertEquals(EndlessCardPaymentWebActivity::class.java.name, consentPage.component!!.className)
        // The consent page needs a non-empty request id from the order; its value is not checked.
        assertTrue(consentPage.getStringExtra(EndlessCardPaymentWebActivity.EXTRA_REQUEST_ID)!!.isNotEmpty())

        // The card has its order now: a second one is refused.
        payOrder(payment)
        awaitDialogText(payment, "The card already has a recurring order")

        // Deleting removes the order; deleting again finds none.
        screen.binding.deleteButton.performClick()
        confirmSheet(screen)
        // The deletion message names the card by its mifareId.
        awaitDialogText(screen, "The recurring order of 04A1B2C3D4E5F6 was deleted")
        val again = endlessCard()
        again.binding.deleteButton.performClick()
        confirmSheet(again)
        awaitDialogText(again, "The card has no recurring order")
    }
}
