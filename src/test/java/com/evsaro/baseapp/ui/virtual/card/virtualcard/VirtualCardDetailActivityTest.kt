/*
 * Walks the virtual card's screens for a user who has one: from the card list to its detail, its
 * transactions, its QR and its top-up. It also checks that a user without a virtual card is sent
 * off the detail. The QR is checked by decoding the shown bitmap with ZXing, so the test compares
 * the code's content and not the image.
 */
package com.evsaro.baseapp.ui.virtual.card.virtualcard

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.VirtualCardEndpoints
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivityTest.Companion.openCardList
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.evsaro.coreapp.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.DeviceWithBackend
import start.awaitText
import start.logIn
import start.openHome
import start.opened
import start.runUntil
import start.tapText
import unnamed.QrShowFragment
import unnamed.VirtualTranCardFragment2
import unnamed.formatCurrency

/** The user's virtual card, from the card list, shows its balance, its loads and payments, and its QR. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardDetailActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun cardFromTheListShowsItsBalanceTransactionsAndQr() {
        // Applied to the rule's test server before logging in as the user with the virtual card.
        VirtualCardEndpoints.offerInCity(device.server)
        logIn(app, "5550000001", "Review123")
        val list = openCardList(openHome()).get()
        // The virtual card's row is found by its formatted balance, 42.5.
        tapText(list.window.decorView, formatCurrency(42.5))
        val detail = opened(list, VirtualCardDetailActivity::class.java).get()

        val texts = awaitText({ detail.binding.detailView }, formatCurrency(42.5))
        assertTrue(texts.toString(), "VC100400000001" in texts)
        // The detail hosts exactly one VirtualTranCardFragment2; single() fails the test if there
        // are none or several.
        val transactions = detail.supportFragmentManager.fragments.filterIsInstance<VirtualTranCardFragment2>().single()
        // The backend gives this card two transactions.
        assertEquals(2, runUntil { (transactions.binding!!.recyclerView as RecyclerView).adapter?.itemCount })
        // The loads and payments show, under no heading of another screen.
        runUntil { transactions.binding!!.recyclerView.takeIf { it.isShown } }
        assertEquals(View.GONE, transactions.binding!!.header.visibility)

        tapText(detail.window.decorView, app.getString(R.string.qr_read))
        val qr = opened(detail, QrReadActivity::class.java).get()
        // Waits until the QR fragment's view exists and its image is shown with a drawable set.
        val image = runUntil {
            qr.supportFragmentManager.fragments.filterIsInstance<QrShowFragment>().firstOrNull()?.view
                ?.findViewById<ImageView>(R.id.qr_image)?.takeIf { it.isShown && it.drawable != null }
        }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The bitmap's ARGB pixels feed a luminance source, the binarizer turns it black and
        // white, and the reader decodes the code's text.
        val shown = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // Only the prefix is checked, which is the card's number and a colon; the rest of the text
        // is not.
        assertTrue(shown, shown.startsWith("VC100400000001:"))
        assertEquals("the card's error state shows", View.GONE, detail.binding.stateView.visibility)

        // The detail's Transactions button opens the card's top-up.
        runUntil { detail.binding.transactionsButton.takeIf { it.hasOnClickListeners() } }.performClick()
        opened(detail, CardLoadBalanceSelectActivity::class.java)
    }

    @Test
    fun userWithoutVirtualCardLeavesTheScreen() {
        logIn(app, "5551234567", "Secret123")
        val detail = Robolectric.buildActivity(VirtualCardDetailActivity::class.java).setup().get()
        // When opened directly for a user with no virtual card, the screen finishes on its own.
        runUntil { detail.takeIf { it.isFinishing } }
    }
}
