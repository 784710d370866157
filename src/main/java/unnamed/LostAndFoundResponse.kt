/*
 * Gson ApiResponse read from capitalized keys; only result carries Expose, which Gson honors only
 * when built to require it.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LostAndFoundResponse(
    @SerializedName("Version") val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @SerializedName("Result") @field:Expose val result: LostAndFoundResult
) : ApiResponse
