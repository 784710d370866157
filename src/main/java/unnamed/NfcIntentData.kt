package unnamed

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import androidx.core.content.IntentCompat

/** What an NFC intent carries: the discovered tag, if any, and its id in upper-case hex. */
class NfcIntentData(intent: Intent) {
    val tag: Tag? = IntentCompat.getParcelableExtra(intent, NfcAdapter.EXTRA_TAG, Tag::class.java)

    val isTag: Boolean get() = tag != null

    val tagId: String? get() = tag?.id?.joinToString("") { "%02X".format(it) }
}
