/*
 * Holds the server's list of station remaining times, filled by Gson from the Version, StatusCode,
 * Message and Result keys. The setters are private, so values are set only by deserialization and
 * can otherwise only be read. equals, hashCode and toString cover all four fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StationRemainingTimesResponse : ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0
        private set

    @SerializedName("Message")
    override var message: String? = null
        private set

    /**
     * When Result is absent from the JSON, the initializer's empty list remains, so the list is
     * empty rather than null.
     */
    @Expose
    @SerializedName("Result")
    var stationsRemainingTimes: ArrayList<StationRemainingTimeResult> = ArrayList()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationRemainingTimesResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        // ArrayList equality compares elements in order, so two responses holding the same
        // stations in a different order are not equal.
        if (stationsRemainingTimes != other.stationsRemainingTimes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + statusCode
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + stationsRemainingTimes.hashCode()
        return result
    }

    override fun toString(): String {
        return "StationRemainingTimesResponse(version=$version, statusCode=$statusCode, message=$message, stationsRemainingTimeList=$stationsRemainingTimes)"
    }
}
