package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Starts a password reset for a phone number or e-mail address. */
data class ForgotPasswordInput(
    @SerializedName("phoneOrEmail")
    @Expose
    private val phoneOrEmail: String
)
