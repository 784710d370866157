/*
 * Gson model for the order commit reply. It meets ApiResponse through a mutable status code and
 * message, and Result defaults to false when absent.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommitVisaOrderResponse(
    @SerializedName("Version")
    val version: Int = 0,
    @SerializedName("StatusCode")
    override var statusCode: Int = 0,
    @SerializedName("Message")
    override var message: String? = null,
    @Expose
    @SerializedName("Result")
    val result: Boolean = false
) : ApiResponse
