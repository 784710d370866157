package unnamed

import com.google.gson.annotations.SerializedName

/** Envelope of the phone approval step of a password reset. */
data class ForgetPasswordApprovedByPhoneResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
) : ApiResponse
