package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The new user: the transaction id that the SMS code step carries on. */
data class RegisterUserResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Result")
    @Expose
    val result: CreateNewUserResult? = null,
) : ApiResponse
