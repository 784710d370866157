/*
 * Gson-mapped station location with coordinates, an optional name and an optional Stop. Value
 * equality and hashing cover all four fields. The coordinates default to 0.0 and the other two
 * fields to null when the JSON omits them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class StationLocation {
    @SerializedName("latitude")
    val latitude: Double = 0.0

    @SerializedName("longitude")
    val longitude: Double = 0.0

    @SerializedName("name")
    val name: String? = null

    @SerializedName("stop")
    val stop: Stop? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationLocation) return false

        // compareTo on Double treats NaN as equal to NaN but 0.0 and -0.0 as different, matching
        // how Double.hashCode separates those values below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (name != other.name) return false
        if (stop != other.stop) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        // A null name or stop adds 0, so two locations with both fields null still hash alike.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (stop?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToResponse(latitude=$latitude, longitude=$longitude, name=$name, stop=$stop)"
    }

}
