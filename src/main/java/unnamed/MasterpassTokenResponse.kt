/*
 * Gson envelope for a token reply whose status code and message fulfil ApiResponse, wrapping a
 * MasterpassResult.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MasterpassTokenResponse(
    @SerializedName("Version") val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @SerializedName("Result") @Expose val result: MasterpassResult
) : ApiResponse
