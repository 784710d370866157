package unnamed

import com.google.gson.annotations.SerializedName

// Stand-in response that only carries a message, reported with status code 500
internal data class DummyResponse private constructor(
    @SerializedName("Version")
    private var version: Int,
    @SerializedName("StatusCode")
    override var statusCode: Int,
    @SerializedName("Message")
    override var message: String,
    @SerializedName("Result")
    private var result: Boolean?,
) : ApiResponse {
    /**
     * Version is fixed at 0 and result at false; callers supply only the message.
     */
    constructor(message: String) : this(0, 500, message, false)
}
