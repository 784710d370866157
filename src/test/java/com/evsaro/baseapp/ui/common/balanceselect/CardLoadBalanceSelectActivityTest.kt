/*
 * Drives the amount-selection screen under Robolectric with the DeviceWithBackend rule. The test
 * logs in, builds the screen from the withCard intent, and waits for the view model's maxAmount
 * before it reads the grid. The local helpers tap a grid row by scanning adapter positions for a
 * row whose nested TextViews hold the amount, then clicking the first descendant that has a
 * listener. The over-limit case runs before any valid amount. This order matters because the later
 * assertNull on nextStartedActivity would fail once a payment screen had been started.
 */
package com.evsaro.baseapp.ui.common.balanceselect

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import unnamed.SelectableMoneyAdapter
import unnamed.formatCurrency

/** The amount grid: a tapped or typed amount shows its band's commission and goes to payment; one over the city's limit is refused. */
@RunWith(RobolectricTestRunner::class)
class CardLoadBalanceSelectActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun tappedOrTypedAmountShowsItsCommissionAndOneOverTheCityLimitIsRefused() {
        logIn(app, "5551234567", "Secret123")
        val screen = Robolectric.buildActivity(CardLoadBalanceSelectActivity::class.java, withCard(app, CardLoadBalanceSelectActivity::class.java)).setup().get()
        // takeIf gives null while maxAmount is still 0, so the wait lasts until a positive limit
        // has arrived.
        runUntil { screen.viewModel.maxAmount.takeIf { it > 0 } }
        // Eight amounts from the lowest band's 5 to the city's limit of 400, which caps the highest band.
        val grid = runUntil { screen.binding.amountList.takeIf { it.adapter?.itemCount == 8 } }
        // The last item is the cap itself, so the highest band ends at 400 and not at a larger
        // amount of its own.
        assertEquals("400", (grid.adapter as SelectableMoneyAdapter).items.last())
        fun tap(amount: String) {
            // Rows that are off screen have no view holder, so each position is scrolled into view
            // first. first throws NoSuchElementException if none of the eight rows shows the
            // amount.
            val position = (0 until 8).first { position ->
                grid.scrollToPosition(position)
                // The holder can appear only after the next layout pass, which is why the test
                // waits for it.
                val row = runUntil { grid.findViewHolderForAdapterPosition(position) }.itemView
                texts(row).contains(amount)
            }
            // The view holder is looked up again rather than kept from the search. The click goes
            // to the first descendant with a listener, and the !! fails the test if the row has
            // none.
            clickable(runUntil { grid.findViewHolderForAdapterPosition(position) }.itemView)!!.performClick()
        }

        // Gives the commission and the total as displayed, in that order, so they can be compared
        // with formatCurrency results.
        fun shown() = listOf(screen.binding.commissionAmountCard.text.toString(), screen.binding.checkoutTotalPrice.text.toString())

        // A typed 425 is over the city's limit of 400.
        screen.binding.amountInputLayout.editText!!.setText("425")
        screen.binding.loadingButton.performClick()
        awaitDialogText(screen, "The amount must be between")
        // Nothing has been started yet in this test, so a refused amount must leave
        // nextStartedActivity null.
        assertNull(shadowOf(screen).nextStartedActivity)

        // A typed amount shows its band's commission and the total, as a pick does.
        screen.binding.amountInputLayout.editText!!.setText("75")
        // The total is amount plus commission: 75 + 1 = 76. The commission of 1 is the same one
        // that the tapped 60 gets below.
        assertEquals(listOf(formatCurrency(1.0), formatCurrency(76.0)), shown())
        tap("60")
        // The tap replaces the typed 75, so the total becomes 60 + 1 = 61.
        assertEquals(listOf(formatCurrency(1.0), formatCurrency(61.0)), shown())
        screen.binding.loadingButton.performClick()
        // The payment screen is started after the click returns, so the test waits for its intent.
        val payment = runUntil { shadowOf(screen).nextStartedActivity }
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        // The expected model holds amount 60, commission 1, total 61, the card string and
        // NearTopupPayment. It is compared by equals with the parcelable stored under the
        // intent_payment_info key.
        assertEquals(
            PaymentInfoModel(60, 1, 61, "04A1B2C3D4E5F6", NearTopupPayment),
            payment.getParcelableExtra<PaymentInfoModel>("intent_payment_info")
        )
    }

    /**
     * Collects the text of every TextView under view, depth first in child order. Views that are
     * neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns view itself if it has a click listener. Otherwise it returns the first descendant,
     * depth first, that has one, or null if there is none.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
}
