package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNfcAdapter

/**
 * Stand-in for the phone's NFC reader: Robolectric's NFC adapter (switched on here) records which
 * screen holds the foreground dispatch; holding a card to the phone hands that screen the card's
 * tag as the system does, an ACTION_TAG_DISCOVERED intent through onNewIntent whose tag id is the
 * card's mifare id. The screen reads it as it would a real tag.
 */
object NfcReader {

    /** The phone has an NFC reader and it is switched on. */
    fun switchOn(app: Application) {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(app.packageManager).setSystemFeature("android.hardware.nfc.any", true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    /** Holds the card with this mifare id (hex) to the phone while [screen] is in front. */
    fun <T : Activity> holdCard(screen: ActivityController<T>, mifareId: String) {
        assertSame("the screen in front listens to no tag", screen.get(), shadowOf(NfcAdapter.getDefaultAdapter(screen.get())).enabledActivity)
        val id = mifareId.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // NfcA, the technology of the transit cards' MIFARE chips.
        val tag = Tag.createMockTag(id, intArrayOf(1), arrayOf(Bundle()), 0L)
        screen.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id))
    }
}
