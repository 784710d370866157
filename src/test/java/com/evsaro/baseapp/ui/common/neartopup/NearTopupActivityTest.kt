package com.evsaro.baseapp.ui.common.neartopup

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.runUntil

/**
 * A card held to the phone is read through the near top-up client; with no paid load waiting
 * for it (the purse server's stand-in pays nothing) the screen says so, and try again waits for
 * the next card.
 */
@RunWith(RobolectricTestRunner::class)
class NearTopupActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aCardWithNoPaidLoadShowsTheWarningAndTryAgainWaitsForTheNextCard() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        val controller = Robolectric.buildActivity(NearTopupActivity::class.java).setup()
        val screen = controller.get()

        // The card as the NFC reader hands it over (foreground dispatch).
        val tag = Tag.createMockTag(byteArrayOf(4, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte()), intArrayOf(8), arrayOf(Bundle()), 0L)
        controller.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))

        runUntil { screen.binding.title.text.toString().takeIf { it == screen.getString(R.string.nt_this_card_not_have_instruction) } }
        runUntil { screen.binding.tryAgainButton.takeIf { it.visibility == View.VISIBLE && it.isEnabled } }.performClick()
        assertFalse(screen.binding.tryAgainButton.isEnabled)
        assertEquals(screen.getString(R.string.near_topup_info_text), screen.binding.infoText.text.toString())

        // The next card is read again.
        controller.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        runUntil { screen.binding.tryAgainButton.takeIf { it.isEnabled } }
    }
}
