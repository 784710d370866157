/*
 * Gson model for one route entry at a station, implementing RemainingTimeResult with route number,
 * code, long and short names and two display strings. The type property carries no
 * @SerializedName, so Gson maps it by its own field name. Equality and hashing compare all eight
 * properties, including the private stationId and type.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StationRouteModel : RemainingTimeResult {
    /**
     * This property is private and is read only by equals, hashCode and toString in this class.
     */
    @SerializedName("stationId")
    @Expose
    private var stationId: Int? = null

    @SerializedName("RouteNo")
    @Expose
    var routeNo: Int? = null

    @SerializedName("RouteCode")
    @Expose
    var routeCode: String? = null

    @SerializedName("LRouteName")
    @Expose
    var lRouteName: String? = null

    @SerializedName("SRouteName")
    @Expose
    var sRouteName: String? = null

    @SerializedName("mobilGosterim1")
    var showUserFirstName: String? = null

    @SerializedName("mobilGosterim2")
    var showUserLastName: String? = null

    override var type: BusLineType? = null

    // region Equals + Hashcode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationRouteModel) return false

        if (stationId != other.stationId) return false
        if (routeNo != other.routeNo) return false
        if (routeCode != other.routeCode) return false
        if (lRouteName != other.lRouteName) return false
        if (sRouteName != other.sRouteName) return false
        if (showUserFirstName != other.showUserFirstName) return false
        if (showUserLastName != other.showUserLastName) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from stationId, multiplies by 31 before adding each next field, and counts null
        // as 0; e.g. with only routeNo = 5 set, the result is 5 * 31^6, wrapped on Int overflow.
        var result = stationId?.hashCode() ?: 0
        result = 31 * result + (routeNo?.hashCode() ?: 0)
        result = 31 * result + (routeCode?.hashCode() ?: 0)
        result = 31 * result + (lRouteName?.hashCode() ?: 0)
        result = 31 * result + (sRouteName?.hashCode() ?: 0)
        result = 31 * result + (showUserFirstName?.hashCode() ?: 0)
        result = 31 * result + (showUserLastName?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    // endregion

    override fun toString(): String {
        return "StationRouteModel(" +
            "stationId=$stationId, " +
            "routeNo=$routeNo, " +
            "routeCode=$routeCode, " +
            "lRouteName=$lRouteName, " +
            "sRouteName=$sRouteName, " +
            "showUserFirstName=$showUserFirstName, " +
            "showUserLastName=$showUserLastName, " +
            "type=$type" +
            ")"
    }
}
