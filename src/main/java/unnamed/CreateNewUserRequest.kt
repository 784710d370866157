package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Registers a new user: the user code (the e-mail), name, password twice, contact, and the
 * application and device it comes from.
 */
data class CreateNewUserRequest(
    @SerializedName("userCode")
    @Expose
    private val userCode: String,
    @SerializedName("name")
    @Expose
    private val name: String,
    @SerializedName("surname")
    @Expose
    private val surname: String,
    @SerializedName("password")
    @Expose
    private val password: String,
    @SerializedName("passwordAgain")
    @Expose
    private val passwordAgain: String,
    @SerializedName("email")
    @Expose
    private val email: String,
    @SerializedName("phone")
    @Expose
    private val phone: String,
    @SerializedName("applicationId")
    @Expose
    private val applicationId: String,
    @SerializedName("deviceId")
    @Expose
    private val deviceId: String?
) {
    /** The phone the SMS code goes to. */
    fun getMobile(): String = phone
}
