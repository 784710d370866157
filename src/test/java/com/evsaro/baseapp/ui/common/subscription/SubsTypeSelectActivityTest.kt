/*
 * Starts SubsTypeSelectActivity with a CheckCardSubsResult in its intent and follows the choice to
 * PaymentDirectActivity. The PaymentInfoModel the payment page receives must carry the chosen
 * type's fee and commission, their sum as the total, the card number from the result and a
 * CardSubscription method. The selection screen must also finish. With two types the pay button
 * waits for a choice; with one type it is ready at once.
 */
package com.evsaro.baseapp.ui.common.subscription

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.evsaro.baseapp.data.models.subscription.SubscribeDetail
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.runUntil
import unnamed.CardSubscription

/** A card's subscription type chosen and handed to the payment page with its fee and commission. */
@RunWith(RobolectricTestRunner::class)
class SubsTypeSelectActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Only passes, fee and commission vary between the types built here; the validity window and
     * the other fields stay fixed.
     */
    private fun detail(passes: Int, fee: Double, commission: Double) =
        SubscribeDetail("2030-02-01T00:00:00", "2030-01-01T00:00:00", passes, 30, fee, commission, false, false)

    /** The subscription check's result, as the card screens hand it on. */
    private fun screen(vararg details: SubscribeDetail): SubsTypeSelectActivity {
        val result = CheckCardSubsResult("Student card", 1.5, "Monthly", true, null, "04F6E5D4C3B2A1", details.toMutableList())
        val intent = Intent(app, SubsTypeSelectActivity::class.java)
            .putExtra("com.evsaro.baseapp.ui.common.subscription_subs_result", result)
        return Robolectric.buildActivity(SubsTypeSelectActivity::class.java, intent).setup().get()
    }

    @Test
    fun chosenTypeGoesToThePaymentPageWithItsFeeAndCommission() {
        // Position 1 of the list below is the second type: 120 passes for 200.0 with 3.0
        // commission.
        val screen = screen(detail(60, 120.0, 2.0), detail(120, 200.0, 3.0))
        val toPayment = screen.binding.buttonToPayment
        // Two types: nothing is chosen, and paying does nothing yet.
        assertFalse(toPayment.isEnabled)
        toPayment.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)

        val list = screen.requireViewById<RecyclerView>(R.id.list_subs)
        runUntil { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertTrue(toPayment.isEnabled)
        toPayment.performClick()

        val payment = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentDirectActivity::class.java.name, payment.component!!.className)
        val info = payment.getParcelableExtra<PaymentInfoModel>("intent_payment_info")!!
        // 200 + 3 gives the 203 total, taken from the clicked second type rather than the first.
        assertEquals(listOf(200, 3, 203), listOf(info.amount, info.commission, info.totalAmount))
        assertEquals("04F6E5D4C3B2A1", info.cardNumber)
        assertTrue(info.paymentMethod is CardSubscription)
        // The description joins the result's card name with the chosen pass count and the get_on
        // string.
        assertEquals("Student card (120${screen.getString(R.string.get_on)})", info.description)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSingleTypeIsChosenAtOnce() {
        val screen = screen(detail(60, 120.0, 2.0))
        assertTrue(screen.binding.buttonToPayment.isEnabled)
        screen.binding.buttonToPayment.performClick()
        val info = shadowOf(screen).nextStartedActivity.getParcelableExtra<PaymentInfoModel>("intent_payment_info")!!
        // 120 + 2 = 122, from the only type, chosen without any click.
        assertEquals(listOf(120, 2, 122), listOf(info.amount, info.commission, info.totalAmount))
    }
}
