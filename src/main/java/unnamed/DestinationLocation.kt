package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The destination of a trip-planner request, as [GeoLocation] is its origin. */
data class DestinationLocation(
    @SerializedName("Latitude")
    @Expose
    private val latitude: Double,
    @SerializedName("Longitude")
    @Expose
    private val longitude: Double
)
