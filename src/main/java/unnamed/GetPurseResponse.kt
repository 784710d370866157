/*
 * Gson-mapped purse response with all four fields nullable; Result lacks @Expose, so a Gson
 * requiring that annotation skips it.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPurseResponse(
    @Expose @SerializedName("Version") private val version: Int?,
    @Expose @SerializedName("StatusCode") private val statusCode: Int?,
    @Expose @SerializedName("Message") private val message: String?,
    @SerializedName("Result") private val result: PurseResult?
)
