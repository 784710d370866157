/*
 * Gson model of a QR validation reply, with PascalCase JSON keys. It holds version, status code,
 * message, message code and the QrValidationResult.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QrValidationResponse(
    @SerializedName("Version")
    val version: Int,

    @SerializedName("StatusCode")
    val statusCode: Int,

    @SerializedName("Message")
    val message: String,

    @SerializedName("MessageCode")
    val messageCode: String,

    @SerializedName("Result")
    val result: QrValidationResult
)
