/*
 * Gson envelope of a commission reply; its status code and message fulfil ApiResponse, and its
 * payload is a TransactionCommissionResult.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionCommissionResponse(
    @SerializedName("Result") val result: TransactionCommissionResult,
    @SerializedName("Version") val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
) : ApiResponse
