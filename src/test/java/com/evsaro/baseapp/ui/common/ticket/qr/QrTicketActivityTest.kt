/*
 * Exercises the QR ticket screen after logIn. The active tab lists the user's tickets. A ticket's
 * detail dialog shows its number and a QR image that zxing decodes back to the ticket's code, and
 * share starts a chooser wrapping ACTION_SEND with a saved image file. Other tests check that the
 * detail dialog survives recreate. They also check that the purchase screen clamps the count and
 * hands type, count and total to PaymentActivity, and that a card payment adds the new tickets to
 * the active list. A logged-out user gets an error dialog and an empty-list message.
 */
package com.evsaro.baseapp.ui.common.ticket.qr

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.File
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
import start.runUntil
import start.visibleTexts
import unnamed.ActiveQrTicketFragment
import unnamed.CustomDialogFragment
import start.payWithNewCard
import unnamed.PaymentSuccessFragment
import unnamed.QrTicketDetailDialog
import unnamed.QrTicketFragment
import unnamed.QrTicketTypeAdapter
import unnamed.SellQrTicket
import unnamed.TicketViewHolder

/** The QR ticket screen's tabs, a ticket's detail with its QR and share, and buying up to payment. */
@RunWith(RobolectricTestRunner::class)
class QrTicketActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun userSeesActiveAndUsedTicketsAndAnActiveTicketsQrWhichTheyShare() {
        logIn(app, "5551234567", "Secret123")
        val screen = Robolectric.buildActivity(QrTicketActivity::class.java).setup().get()

        // Active tab: the user's unused, unexpired tickets, by region and validity end.
        runUntil { visibleTexts(screen.window.decorView).takeIf { "Whole city" in it } }
        val active = screen.supportFragmentManager.fragments.filterIsInstance<ActiveQrTicketFragment>().single()
        val texts = visibleTexts(active.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("City centre", "Whole city", "31/12/2099")))

        // A ticket's detail shows its number and a QR code that reads back as the ticket's code.
        val row = runUntil { active._binding!!.ticketListRecycler.findViewHolderForAdapterPosition(0) as TicketViewHolder? }
        row.binding.itemContainer.performClick()
        // The detail is found by its fragment tag in the active fragment's child manager, where
        // tapping the row opens it.
        val detail = runUntil {
            (active.childFragmentManager.findFragmentByTag("QrTicketDetailDialog") as QrTicketDetailDialog?)?.view
        }
        assertTrue(visibleTexts(detail).containsAll(listOf("5001", "Single ride", "10 Central Station - University")))
        val qr = ((detail.findViewById<android.widget.ImageView>(com.evsaro.coreapp.R.id.qr_image_view))!!.drawable as BitmapDrawable).bitmap
        // Copies the bitmap's ARGB pixels row by row, the layout RGBLuminanceSource reads.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // HybridBinarizer turns luminance into black and white, and MultiFormatReader throws if no
        // known format decodes.
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals("QR5001-7F3A9C", read.text)

        // Share saves the ticket's image and offers it to other apps.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.findViewById<android.view.View>(com.evsaro.coreapp.R.id.share_button)!!.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The stream Uri's path must lead to a saved image file that is not empty.
        @Suppress("DEPRECATION")
        assertTrue(File(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!).length() > 0)

        // Used tab: the used ticket by its used date and number.
        screen.binding.tabLayout.getTabAt(1)!!.select()
        // The used tab's fragment is looked for only after the tab is selected, so the wait covers
        // its creation and its view.
        val used = runUntil { screen.supportFragmentManager.fragments.filterIsInstance<QrTicketFragment>().firstOrNull()?.view }
        runUntil { visibleTexts(used).takeIf { "4990" in it } }
        assertTrue(visibleTexts(used).contains("10/02/2024 08:42"))
    }

    @Test
    fun ticketDetailOpenWhileTheScreenIsRecreatedShowsTheTicketAgain() {
        logIn(app, "5551234567", "Secret123")
        val screen = Robolectric.buildActivity(QrTicketActivity::class.java).setup()
        val active = screen.get().supportFragmentManager.fragments.filterIsInstance<ActiveQrTicketFragment>().single()
        // The first ticket's detail is opened before recreation, so the dialog must come back from
        // saved state.
        runUntil { active._binding!!.ticketListRecycler.findViewHolderForAdapterPosition(0) as TicketViewHolder? }.binding.itemContainer.performClick()
        runUntil { active.childFragmentManager.fragments.filterIsInstance<QrTicketDetailDialog>().firstOrNull()?.view }

        screen.recreate()
        val again = screen.get().supportFragmentManager.fragments.filterIsInstance<ActiveQrTicketFragment>().single()
        // singleOrNull gives null for two dialogs as well as for none, so a duplicated restored
        // dialog keeps the wait from ending.
        val detail = runUntil { again.childFragmentManager.fragments.filterIsInstance<QrTicketDetailDialog>().singleOrNull()?.view }
        assertTrue(visibleTexts(detail).containsAll(listOf("5001", "Single ride")))
    }

    @Test
    fun buyingHandsTheChosenTypeCountAndTotalToPaymentAndThePaidTicketsShow() {
        logIn(app, "5551234567", "Secret123")
        val screen = Robolectric.buildActivity(QrTicketActivity::class.java).setup().get()
        // The report button opens the purchase screen, and its started intent is passed on
        // unchanged.
        screen.binding.reportButton.performClick()
        val buy = Robolectric.buildActivity(QrTicketPaymentActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()

        val adapter = runUntil { buy.binding.recyclerView.adapter as QrTicketTypeAdapter? }
        // The two types in order; position 1 below picks Day pass.
        assertEquals(listOf("Single ride", "Day pass"), adapter.types.map { it.typeName })
        runUntil { buy.binding.recyclerView.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // The count stays between 1 and 10.
        buy.binding.decrementOrderCount.performClick()
        // After one decrement the count shows 1, its floor; twelve increments then stop at 10, and
        // seven decrements leave 3, the count paid for.
        assertEquals("1", buy.binding.orderCount.text.toString())
        repeat(12) { buy.binding.incrementOrderCount.performClick() }
        assertEquals("10", buy.binding.orderCount.text.toString())
        repeat(7) { buy.binding.decrementOrderCount.performClick() }

        buy.binding.payButton.performClick()
        val payment = shadowOf(buy).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        @Suppress("DEPRECATION")
        val info = payment.getParcelableExtra<PaymentInfoModel>("intent_payment_info")!!
        // (25.00 + 1.00) x 3 in cents, for the device's GUID and ANDROID_ID.
        assertEquals(7800, info.totalAmount)
        val guid = app.getSharedPreferences("PREF_NFC", 0).getString("PREF_NFC_GUID", "")!!
        // The method must equal a SellQrTicket built from the second type, count 3, the GUID and
        // the ANDROID_ID value.
        assertEquals(SellQrTicket(adapter.types[1], 3, guid, "0123456789abcdef"), info.paymentMethod)
        assertTrue(guid.isNotEmpty())

        // Paid through Masterpass with a new card, the three day passes join the two active tickets.
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, payment).setup().get()
        runUntil { pay.viewModel.masterPassToken }
        pay.binding.changePaymentTypeText.performClick()
        pay.payWithNewCard { order -> PaidOrders.pay(order) }
        runUntil { pay.supportFragmentManager.fragments.firstOrNull { it is PaymentSuccessFragment } }
        // A fresh QrTicketActivity reloads the tickets; five rows means the two active tickets
        // plus the three bought.
        val tickets = Robolectric.buildActivity(QrTicketActivity::class.java).setup().get()
        val active = tickets.supportFragmentManager.fragments.filterIsInstance<ActiveQrTicketFragment>().single()
        runUntil { active._binding?.ticketListRecycler?.adapter?.itemCount?.takeIf { it == 5 } }
    }

    @Test
    fun loggedOutUserIsToldTheTicketsCouldNotBeLoaded() {
        // No logIn here, so loading the tickets fails.
        val screen = Robolectric.buildActivity(QrTicketActivity::class.java).setup().get()

        val error = runUntil { screen.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().firstOrNull()?.dialog }
        runUntil { visibleTexts(error.window!!.decorView).takeIf { "Something went wrong." in it } }
        val active = screen.supportFragmentManager.fragments.filterIsInstance<ActiveQrTicketFragment>().single()
        // The active tab shows only the empty-list text, with no rows.
        assertEquals(listOf("No QR ticket found."), visibleTexts(active.requireView()))
    }
}
