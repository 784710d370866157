/*
 * Covers the NFC ticket flow for a logged-in user: the stored ticket list, the tariff screen
 * opened from it, the valid-lines dialog, and a purchase handed to PaymentActivity and paid.
 * ticketScreen logs in before the activity is built and waits until the Student ticket shows, so
 * each test starts from a loaded list. The second test stores a validation in the repository's DAO
 * and syncs it on a background coroutine. It then checks that the used ticket leaves both the
 * local active list and the tickets the backend returns for the device.
 */
package com.evsaro.baseapp.ui.common.ticket.nfc

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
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
import start.logIn
import start.payWithNewCard
import start.runUntil
import start.visibleTexts
import unnamed.CustomDialogFragment
import unnamed.MultiTypeAdapter
import unnamed.NfcValInfo
import unnamed.NfcValidLinesDialog
import unnamed.PaymentSuccessFragment
import unnamed.SellNfcTicket
import unnamed.Success
import unnamed.TariffAdapter
import unnamed.UserNfcTicketRequest

/** The NFC ticket screen's stored tickets, buying by tariff up to payment, and a used ticket disabled. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NfcTicketActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    private fun ticketScreen(): NfcTicketActivity {
        // Logged in before the screen is built, so the tickets it loads belong to this user.
        logIn(app, "5551234567", "Secret123")
        val screen = Robolectric.buildActivity(NfcTicketActivity::class.java).setup().get()
        runUntil { visibleTexts(screen.binding.ticketList).takeIf { "Student" in it } }
        return screen
    }

    @Test
    fun userSeesTheirStoredTicketsAndBuysByTariffUpToPayment() {
        val screen = ticketScreen()
        assertTrue(visibleTexts(screen.binding.ticketList).containsAll(listOf("Full fare", "31/12/2099")))
        // The repository's active tickets, by id, must match what the list shows: 7001 and 7002.
        assertEquals(listOf(7001, 7002), screen.viewModel.repository.loadActiveTickets().map { it.id })

        screen.binding.button.performClick()
        val tariffs = Robolectric.buildActivity(NfcTariffSelectActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The cast to a nullable adapter gives null until the tariffs' adapter is set, which keeps
        // the wait going until then.
        val adapter = runUntil { tariffs.binding.tariffRecyclerView.adapter as TariffAdapter? }
        assertEquals(2, adapter.itemCount)
        // The Student tariff's valid lines, one a row.
        runUntil { tariffs.binding.tariffRecyclerView.findViewHolderForAdapterPosition(1) }
            .itemView.findViewById<android.view.View>(com.evsaro.coreapp.R.id.valid_lines)!!.performClick()
        // The dialog's adapter data is checked first, then its laid-out rows, because data being
        // present does not mean the rows are drawn.
        val lines = runUntil {
            tariffs.supportFragmentManager.fragments.filterIsInstance<NfcValidLinesDialog>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(com.evsaro.coreapp.R.id.recycler_view)?.adapter as MultiTypeAdapter?
        }
        assertEquals(listOf("10", "22", "101"), lines.dataList)
        // Every line shows at once, a row each.
        val linesDialog = tariffs.supportFragmentManager.fragments.filterIsInstance<NfcValidLinesDialog>().single()
        runUntil { visibleTexts(linesDialog.requireView()).takeIf { it.containsAll(listOf("10", "22", "101")) } }
        linesDialog.dismiss()

        // Confirm with no tariff picked only asks for one.
        tariffs.binding.confirmButton.performClick()
        val dialog = runUntil { tariffs.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().firstOrNull()?.dialog }
        runUntil { visibleTexts(dialog.window!!.decorView).takeIf { "Please select tariff type." in it } }
        assertEquals(null, shadowOf(tariffs).nextStartedActivity)

        // Quantity is set before the tariff is picked, and the totals below reflect both.
        tariffs.binding.quantity.setText("2")
        runUntil { tariffs.binding.tariffRecyclerView.findViewHolderForAdapterPosition(1) }
            .itemView.findViewById<android.view.View>(com.evsaro.coreapp.R.id.container)!!.performClick()
        // The commission total shows beside its label.
        val label = (tariffs.binding.baseAmount.parent as ViewGroup).getChildAt(0) as TextView
        // A 0.25 commission per Student ticket, times two tickets, gives the 0.50 shown with its
        // currency.
        assertEquals(listOf("Commission", "0.50 USD"), listOf(label, tariffs.binding.baseAmount).map { it.text.toString() })
        // A positive width shows the label is laid out beside the amount, not squeezed to nothing.
        assertTrue(label.width > 0)
        tariffs.binding.confirmButton.performClick()
        val payment = shadowOf(tariffs).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        @Suppress("DEPRECATION")
        val info = payment.getParcelableExtra<PaymentInfoModel>("intent_payment_info")!!
        // Student: 7.50 + 0.25 commission, two tickets, in cents.
        assertEquals(Triple(1500, 50, 1550), Triple(info.amount, info.commission, info.totalAmount))
        val sale = info.paymentMethod as SellNfcTicket
        // The sale carries the tariff name, the count as typed, and the androidId value the sale
        // is made for.
        assertEquals(listOf("Student", "2", "0123456789abcdef"), listOf(sale.tariff!!.tariffName, sale.count.toString(), sale.androidId))
        assertTrue(tariffs.isFinishing)

        // Paid, the order is committed and the payment screen tells of its success.
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, payment).setup().get()
        // Waits for the payment screen's token before switching to card entry.
        runUntil { pay.viewModel.masterPassToken }
        pay.binding.changePaymentTypeText.performClick()
        pay.payWithNewCard { order -> PaidOrders.pay(order) }
        runUntil { pay.supportFragmentManager.fragments.firstOrNull { it is PaymentSuccessFragment } }
    }

    @Test
    fun aValidatedTicketIsDisabledThroughTheBackendAndLeavesTheDevice() {
        val screen = ticketScreen()
        // Taken from the view model, so the test writes to the same DAO and calls the same sync
        // the screen uses.
        val repository = screen.viewModel.repository
        // The validation that the HCE service stores when a validator accepts ticket 7001.
        repository.nfcDao.save(NfcValInfo(7001, 55, 10, 3, 1, 1_709_300_000_000, 1_709_300_000_000))

        // The suspend function runs on an IO coroutine, and the test waits for its job to complete
        // instead of blocking the main thread.
        val sync = GlobalScope.launch(Dispatchers.IO) { repository.syncValInfo() }
        runUntil { sync.takeIf { it.isCompleted } }
        assertEquals(listOf(7002), repository.loadActiveTickets().map { it.id })

        // The backend no longer hands the disabled ticket to the device.
        val guid = app.getSharedPreferences("PREF_NFC", 0).getString("PREF_NFC_GUID", "")!!
        // The refetch names the device by the GUID from the app's NFC preferences together with
        // the androidId value.
        val refetch = GlobalScope.async(Dispatchers.IO) { repository.syncUserTickets(UserNfcTicketRequest(guid, "0123456789abcdef")) }
        runUntil { refetch.takeIf { it.isCompleted } }
        // getCompleted may be called here because the wait above saw the job complete; the Success
        // result must list only 7002.
        assertEquals(listOf(7002), (refetch.getCompleted() as Success).value.map { it.id })
    }
}
