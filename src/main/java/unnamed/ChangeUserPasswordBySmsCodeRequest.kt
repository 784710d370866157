package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Sets a new password with the SMS code of a password reset. */
data class ChangeUserPasswordBySmsCodeRequest(
    @SerializedName("Code")
    @Expose
    private val code: Int,
    @SerializedName("TranGuid")
    @Expose
    private val tranGuid: String,
    @SerializedName("Password")
    @Expose
    private val password: String
)
