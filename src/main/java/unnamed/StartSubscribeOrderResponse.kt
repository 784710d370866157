/*
 * Gson model of an order reply in which every field is nullable, so missing JSON keys leave nulls.
 * Only message, result and its orderNumber are readable outside.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StartSubscribeOrderResponse(
    @SerializedName("Message") val message: String?,
    @SerializedName("StatusCode") private val statusCode: Int?,
    @SerializedName("Version") private val version: Int?,
    @SerializedName("Result") val result: Result?
) {
    data class Result(
        @SerializedName("orderNumber") val orderNumber: String?,
        @SerializedName("recId") private val recId: Int?,
        @SerializedName("validityTime") private val validityTime: Int?
    )
}
