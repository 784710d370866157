/*
 * Turns a scanned QR into a validation request. The payload is Base64-decoded as UTF-8 and split
 * on '|' into ten fields. Its city is checked against the stored city, and the request goes
 * through sendQrValidation with the device's token id. Each failed step emits one QrReadRequest
 * code and stops, so an unreadable or foreign QR never reaches the token lookup.
 */
package unnamed

import android.util.Base64
import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel
import java.nio.charset.StandardCharsets

internal suspend fun QrReadViewModel.readQr(qrDataToEncrypt: String, deviceId: String, token: String) {
    // Any failure here gives null. That covers bad Base64, fewer than ten fields (a nine-field
    // payload throws at parts[9]) and a non-number in an Int field. Fields past the tenth are
    // ignored.
    val parsedQr = try {
        val parts = String(Base64.decode(qrDataToEncrypt, Base64.DEFAULT), StandardCharsets.UTF_8).split("|")

        ParsedQr(
            cityCode = parts[0].toInt(),

            stationCode = parts[1],

            vehicleCode = parts[2].toInt(),

            requestTimeStamp = parts[3].toInt(),

            theOnlyProcessQr = parts[4].toInt(),

            isQrTypeDynamic = parts[5].toInt(),

            amount = parts[6].toInt(),

            passengerAmount = parts[7].toInt(),

            monthlySaleId = parts[8],

            fareDefinitionId = parts[9],
        )
    } catch (e: Exception) {
        null
    }

    if (parsedQr == null) {
        emitEvent(QrReadRequest.INVALID_QR)

        return
    }

    val cityCode = applicationPreferencesActions.cityCode

    // The QR's city code must equal the city saved in application preferences.
    if (parsedQr.cityCode != cityCode) {
        emitEvent(QrReadRequest.WRONG_CITY)

        return
    }

    when (val result = virtualCardRepository.getTokenId(deviceId)) {
        !is ApiResult.Success -> {
            emitEvent(QrReadRequest.OFFLINE_TOKEN_MISSING)
        }

        else -> {
            val tokenObj = (result as ApiResult.Success).value

            // A successful call without a value also counts as a missing token.
            if (tokenObj == null) {
                emitEvent(QrReadRequest.OFFLINE_TOKEN_MISSING)

                return
            }

            sendQrValidation(this, parsedQr.toQrRequest(), tokenObj, token)
        }
    }
}

/**
 * The validation request's QR part from the scanned fields: station, vehicle (terminal), fare
 * definition (tariff) and the QR's time stamp. The QR carries no route or position, so those stay
 * 0 and null.
 */
private fun ParsedQr.toQrRequest(): QrRequest = QrRequest(
    routeId = 0,
    statId = stationCode.toIntOrNull() ?: 0,
    tariffId = fareDefinitionId.toIntOrNull() ?: 0,
    termId = vehicleCode,
    manuelFareType = 0,
    latitude = null,
    longitude = null,
    dateTime = requestTimeStamp.toString(),
)
