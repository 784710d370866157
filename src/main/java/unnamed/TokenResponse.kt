/*
 * Gson model of a token reply: the access token and status code are readable, while version and
 * message stay private, and every field is nullable.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @Expose
    @SerializedName(value = "Version")
    private val version: Int?,

    @Expose
    @SerializedName(value = "StatusCode")
    val statusCode: Int?,

    @Expose
    @SerializedName(value = "Message")
    private val message: String?,

    @SerializedName(value = "access_token")
    val token: String?
)
