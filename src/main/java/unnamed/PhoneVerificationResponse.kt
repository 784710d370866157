package unnamed

import com.google.gson.annotations.SerializedName

/** Envelope of a phone verification request. */
data class PhoneVerificationResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    /** The SMS transaction sent to the phone, in the form ChangePhoneNumber answers it. */
    @SerializedName("Result")
    val result: ChangePhoneResult? = null,
) : ApiResponse
