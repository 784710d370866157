package com.evsaro.baseapp.ui.virtual.qr

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.evsaro.coreapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.appComponent
import start.DeviceWithBackend
import start.QrScanner
import start.dialogTexts
import start.logIn
import start.runUntil
import unnamed.ApiResult
import unnamed.VirtualCardRepository
import unnamed.formatCurrency

/** A merchant's QR scanned on the QR screen is paid from the virtual card. */
@RunWith(RobolectricTestRunner::class)
class QrReadActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    private val component get() = appComponent(app)

    /** The QR screen of a user whose card is on the phone (as the card's screen leaves it). */
    private fun openScreen(): QrReadActivity {
        logIn(app, "5550000001", "Review123")
        runBlocking { (component.profileRepositoryProvider.get() as VirtualCardRepository).getVirtualCard(10) }
        return Robolectric.buildActivity(QrReadActivity::class.java).setup().get()
    }

    /** A merchant's QR: city, station, vehicle, time, single use, static, amount, passengers, sale, fare definition. */
    private fun merchantQr(city: Int) = Base64.encodeToString("$city|2|55|1700000000|1|0|300|1|0|7".toByteArray(), Base64.NO_WRAP)

    /** The card's balance on the server, as the app syncs it. */
    private fun balance(): Double = runBlocking {
        ((component.profileRepositoryProvider.get() as VirtualCardRepository).getVirtualCard(10) as ApiResult.Success).value!!.balance
    }

    @Test
    fun scannedMerchantQrIsPaidFromTheCard() {
        val screen = openScreen()
        QrScanner.show(merchantQr(10))
        val shown = runUntil { dialogTexts(screen).takeIf { it.isNotEmpty() } }
        assertTrue(shown.toString(), formatCurrency(3.0) in shown && "${app.getString(R.string.current_amount)} ${formatCurrency(39.5)}" in shown)
        assertEquals(39.5, balance(), 0.001)
    }

    @Test
    fun qrOfAnotherCityIsRefusedWithoutPaying() {
        val screen = openScreen()
        QrScanner.show(merchantQr(34))
        runUntil { dialogTexts(screen).takeIf { app.getString(R.string.wrong_city_qr) in it } }
        assertEquals(42.5, balance(), 0.001)
    }
}
