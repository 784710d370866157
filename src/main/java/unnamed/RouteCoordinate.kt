/*
 * Holds one point of a route as Gson reads it: latitude and longitude as strings, its place in the
 * sequence, the route and the direction. Equality and hashing cover all five fields, including the
 * private route.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RouteCoordinate {
    @SerializedName("Latitude")
    @Expose
    var latitude: String? = null
        private set

    /**
     * The serialized key is spelled Logitude, so only JSON that uses that spelling fills
     * longitude.
     */
    @SerializedName("Logitude")
    @Expose
    var longitude: String? = null
        private set

    @SerializedName("Sequence")
    @Expose
    var sequence: Int = 0
        private set

    @SerializedName("Route")
    @Expose
    private var route: String? = null

    @SerializedName("RouteDirection")
    @Expose
    var routeDirection: Direction? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteCoordinate) return false
        val gc: RouteCoordinate = other
        return latitude == gc.latitude &&
                longitude == gc.longitude &&
                sequence == gc.sequence &&
                route == gc.route &&
                routeDirection == gc.routeDirection
    }

    override fun hashCode(): Int {
        var result = latitude?.hashCode() ?: 0
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + sequence
        result = 31 * result + (route?.hashCode() ?: 0)
        result = 31 * result + (routeDirection?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RouteCoordinate(latitude=$latitude, longitude=$longitude, sequence=$sequence, route=$route, routeDirection=$routeDirection)"
}
