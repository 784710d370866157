/*
 * Gson model of the guest visa reply; status code and message satisfy ApiResponse, while the
 * private result is read only through getResult, which returns null when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GuestVisaResponse(

    @SerializedName("Version")
    private var version: Int,

    @SerializedName("StatusCode")
    override var statusCode: Int,

    @SerializedName("Message")
    override var message: String,

    @SerializedName("Result")
    private var result: GuestVisaResult?
) : ApiResponse {

    fun getResult(): GuestVisaResult? {
        return result
    }
}
