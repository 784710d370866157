/*
 * Gson response model for cancelling a virtual card: version, status code and message, plus a
 * result that may be null.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelVirtualCardResponse(
    @SerializedName("Version")
    private val version: Int,
    @SerializedName("StatusCode")
    private val statusCode: Int,
    @SerializedName("Message")
    private val message: String,
    @Expose
    @SerializedName("Result")
    private val result: CancelVirtualCardResult?
)
