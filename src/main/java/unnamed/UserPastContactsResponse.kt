package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The feedback forms the user sent earlier (GetUserContacts), with the operators' answers. */
class UserPastContactsResponse : ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String? = null

    @SerializedName("Result")
    @Expose
    private var data: List<PastFeedbackForm>? = null

    fun getData(): List<PastFeedbackForm>? = data
}
