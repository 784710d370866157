/*
 * Gson request body for a route schedule. Only routeCode, dayType and direction come from the
 * caller. isFirstStations is always true and hour is fixed at construction, so those two never
 * tell instances apart, even though equals, hashCode and toString include them. All five fields
 * carry @Expose, so a Gson limited to exposed fields still sends every key.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RouteScheduleRequest(routeCode: String, dayType: Int, direction: String) {
    @Expose
    @SerializedName("RouteCode")
    var routeCode: String = routeCode
        /**
         * The setter is private, so only code inside this class can change routeCode after
         * construction.
         */
        private set

    @Expose
    @SerializedName("DayType")
    val dayType: Int = dayType

    @Expose
    @SerializedName("IsFirstStations")
    val isFirstStations: Boolean = true

    @Expose
    @SerializedName("Direction")
    val direction: String = direction

    @Expose
    @SerializedName("Hour")
    val hour: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteScheduleRequest) return false
        if (this.routeCode != other.routeCode) return false
        if (this.dayType != other.dayType) return false
        if (this.isFirstStations != other.isFirstStations) return false
        if (this.direction != other.direction) return false
        if (this.hour != other.hour) return false
        return true
    }

    override fun hashCode(): Int {
        var result = routeCode.hashCode()
        result = 31 * result + dayType
        // This mirrors Java's Boolean hash, and since isFirstStations is always true, this step
        // adds the same 1231 every time.
        result = 31 * result + (if (isFirstStations) 1231 else 1237)
        result = 31 * result + direction.hashCode()
        result = 31 * result + hour.hashCode()
        return result
    }

    override fun toString(): String = "RouteScheduleRequest(routeCode=$routeCode, dayType=$dayType, isFirstStations=$isFirstStations, direction=$direction, hour=$hour)"
}
