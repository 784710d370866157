package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from the JSON; Result can be null or missing, so callers must check getResult.
 */
data class GuestVisaResponse(

    @SerializedName("Version")
    private var version: Int,

    @SerializedName("StatusCode")
    private var statusCode: Int,

    @SerializedName("Message")
    private var message: String,

    @SerializedName("Result")
    private var result: GuestVisaResult?
) : ApiResponse {

    override fun getMessage(): String {
        return message
    }

    override fun getStatusCode(): Int {
        return statusCode
    }

    fun getResult(): GuestVisaResult? {
        return result
    }
}
