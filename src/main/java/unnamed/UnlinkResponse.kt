/*
 * Gson-mapped ApiResponse for an unlink call whose Result is a Boolean.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UnlinkResponse(
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @SerializedName("Result") val result: Boolean
) : ApiResponse
