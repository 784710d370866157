package unnamed

import android.content.Context

import com.evsaro.baseapp.watch.WatchDataService
import com.google.android.gms.wearable.internal.zzgp

import java.util.UUID

internal suspend fun WatchDataService.saveQrText(request: WearRequest) {
    val NFCPrefs = getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
    val nfcKey = "PREF_NFC_GUID"
    // An empty stored value means no GUID exists yet; a random UUID is generated and saved so
    // later calls reuse it.
    var guid = NFCPrefs.getString(nfcKey, "")!!
    if (guid.isEmpty()) {
        guid = UUID.randomUUID().toString()
        val editor = NFCPrefs.edit()
        editor.putString(nfcKey, guid)
        editor.apply()
    }
    val dataMapBuilder = DataMapBuilder()
    // A Success with null data sends no QR text key at all.
    when (val token = virtualCardController.getQrData(guid)) {
        is Result.Error -> dataMapBuilder.putString("data_qr_text", "")
        is Result.Success -> token.data?.let {

            dataMapBuilder.putString("data_qr_text", it.qrValue ?: "")
        }
    }
    val event = request as zzgp
    watchData.sendMessage(event.d, event.b, dataMapBuilder.toByteArray())
}
