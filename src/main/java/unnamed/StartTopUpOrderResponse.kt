/*
 * Gson response model for starting a top-up order, filling ApiResponse's statusCode and message;
 * its result may be null and its version stays private.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StartTopUpOrderResponse(
    @SerializedName("Version")
    private val version: Int,
    @SerializedName("StatusCode")
    override var statusCode: Int,
    @SerializedName("Message")
    override var message: String,
    @Expose
    @SerializedName("Result")
    val result: StartTopUpOrderResult?
): ApiResponse
