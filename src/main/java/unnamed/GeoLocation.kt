/*
 * Gson model pairing a latitude and a longitude, serialized under the keys Latitude and Longitude,
 * with both fields kept private.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeoLocation(
    @SerializedName("Latitude")
    @Expose
    private var latitude: Double,
    @Expose
    @SerializedName("Longitude")
    private val longitude: Double
){
    override fun toString(): String {
        return "FromRequest(latitude=$latitude, longitude=$longitude)"
    }
}
