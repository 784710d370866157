/*
 * ApiResponse for a password check; Result is nullable, so a missing field reads as null rather
 * than false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PasswordVerificationResponse(
    @SerializedName("Version")
    val version: Int,
    @SerializedName("StatusCode")
    override val statusCode: Int,
    @SerializedName("Message")
    override val message: String,
    @SerializedName("Result")
    val result: Boolean?
) : ApiResponse
