package unnamed

import com.google.gson.annotations.SerializedName

/** Envelope of an identity verification update. */
data class IdentityVerificationResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
) : ApiResponse {
    /** The update was accepted (status 200, as the app's other envelopes report success). */
    val isSuccess: Boolean
        get() = statusCode == 200
}
