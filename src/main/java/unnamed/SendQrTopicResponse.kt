/*
 * Gson-mapped response for sending a QR topic, in which statusCode and message implement
 * ApiResponse while version and result stay private.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendQrTopicResponse(
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @Expose @SerializedName("Result") private val result: SendQrTopicResult
) : ApiResponse {
    /**
     * Lists all four fields, including the private result.
     */
    override fun toString(): String {
        return "SendQrTopicResponse(" +
                "version=$version, " +
                "statusCode=$statusCode, " +
                "message=$message, " +
                "result=$result)"
    }
}
