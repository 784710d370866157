/*
 * Answers a watch request with the QR text for this device's persistent GUID, creating and saving
 * that GUID on first use.
 */
package unnamed

import android.content.Context

import com.evsaro.baseapp.watch.WatchDataService

import java.util.UUID

internal suspend fun WatchDataService.saveQrText(request: WearRequest) {
    val NFCPrefs = getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
    val nfcKey = "PREF_NFC_GUID"
    var guid = NFCPrefs.getString(nfcKey, "")!!
    if (guid.isEmpty()) {
        guid = UUID.randomUUID().toString()
        val editor = NFCPrefs.edit()
        editor.putString(nfcKey, guid)
        editor.apply()
    }
    val dataMapBuilder = DataMapBuilder()
    // An error sends an empty string, while a success whose data is null sends no key at all.
    when (val token = virtualCardController.getQrData(guid)) {
        is ApiResult.Error -> dataMapBuilder.putString("data_qr_text", "")
        is ApiResult.Success -> token.data?.let {

            dataMapBuilder.putString("data_qr_text", it.qrValue ?: "")
        }
    }
    watchData.sendMessage(request.sourceNodeId, request.path, dataMapBuilder.toByteArray())
}
