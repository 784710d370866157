/*
 * Gson model of a reply that carries version, status code, message and an integer Result, of which
 * only result is readable outside.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisableTicketResponse(
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") private val statusCode: Int,
    @SerializedName("Message") private val message: String,
    @Expose @SerializedName("Result") val result: Int,
)
