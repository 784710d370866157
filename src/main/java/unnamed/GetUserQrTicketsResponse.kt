/*
 * Gson model of the reply listing the user's QR tickets, with status and message exposed through
 * ApiResponse.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * result is null when the reply has no Result entry.
 */
data class GetUserQrTicketsResponse(

    @SerializedName(value = "Version")
    private val version: Int,

    @SerializedName(value = "StatusCode")
    override val statusCode: Int,

    @SerializedName(value = "Message")
    override val message: String,

    @Expose
    @SerializedName(value = "Result")
    val result: List<QrTicket>?

) : ApiResponse
