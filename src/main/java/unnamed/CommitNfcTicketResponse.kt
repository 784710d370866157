/*
 * Gson model of the NFC ticket commit reply, with a private version, ApiResponse status and
 * message, and a CommitNfcTicketResult.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommitNfcTicketResponse(
    @Expose @SerializedName("Version") private val version: Int,
    @Expose @SerializedName("StatusCode") override val statusCode: Int,
    @Expose @SerializedName("Message") override val message: String,
    @Expose @SerializedName("Result") val result: CommitNfcTicketResult,
) : ApiResponse
