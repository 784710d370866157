/*
 * Gson model of the bus real-time data reply; status code and message satisfy ApiResponse, and the
 * result is null when the reply carries no bus list.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BusRealTimeDataResponse(

    @SerializedName("Version")
    private var version: Int,

    @SerializedName("StatusCode")
    override var statusCode: Int,

    @SerializedName("Message")
    override var message: String,

    @SerializedName("Result")
    @Expose
    var result: List<BusItem>?
) : ApiResponse {
}
