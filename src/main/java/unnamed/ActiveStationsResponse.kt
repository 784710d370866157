/*
 * Models the active-stations reply that Gson fills from the Version, StatusCode, Message and
 * Result JSON keys. Its equals, hashCode and toString all use the same four fields, so replies
 * with equal content compare equal and share a hash.
 */
package unnamed

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActiveStationsResponse: ApiResponse {
    /**
     * This field is private and not part of ApiResponse, yet equality and hashing still count it.
     */
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String = ""

    @SerializedName("Result")
    @Expose
    var stationModels: List<ActiveStationModel> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveStationsResponse) return false
        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (stationModels != other.stationModels) return false
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with factor 31. For example, version 1 and status 200 give 31 +
        // 200 = 231 before the message hash is added.
        var result = version
        result = 31 * result + statusCode
        result = 31 * result + message.hashCode()
        result = 31 * result + stationModels.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActiveStationsResponse(version=$version, statusCode=$statusCode, message=$message, stationModels=$stationModels)"
    }

}
