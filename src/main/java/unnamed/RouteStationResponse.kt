/*
 * Gson model of the route-station reply: version, status code, message and a list of RouteStation.
 * Equality and hashing cover all four fields.
 */
package unnamed

import com.evsaro.baseapp.data.models.routestation.RouteStation
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RouteStationResponse : Any(), ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override val statusCode: Int = 0

    @SerializedName("Message")
    override val message: String? = null

    @Expose
    @SerializedName("Result")
    var result: List<RouteStation>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteStationResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + statusCode
        result = 31 * result + message.hashCode()
        // Each nullable field hashes as 0 when null, so a reply with no result still gets a hash.
        result = 31 * result + this.result.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteStationResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
