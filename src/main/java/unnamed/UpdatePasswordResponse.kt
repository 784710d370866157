/*
 * Gson envelope of a password update reply; its status code and message fulfil ApiResponse, and
 * the result list may be null.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePasswordResponse(
    @SerializedName("Version") val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @SerializedName("Result") @Expose val result: List<UpdatePasswordResult>?
) : ApiResponse
