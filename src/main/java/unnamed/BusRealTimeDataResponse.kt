package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BusRealTimeDataResponse(

    @SerializedName("Version")
    private var version: Int,

    @SerializedName("StatusCode")
    private var statusCode: Int,

    @SerializedName("Message")
    private var message: String,

    @SerializedName("Result")
    @Expose
    private var result: List<BusItem>?
) : ApiResponse {

    override fun getMessage(): String {
        return message
    }

    override fun getStatusCode(): Int {
        return statusCode
    }

    fun getResult(): List<BusItem>? {
        return result
    }
}
