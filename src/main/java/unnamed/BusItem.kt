package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One bus on a route trip, as the RealTimeData endpoint lists it (BusRealTimeDataResponse.Result).
 * The where-is-my-bus screen shows the same objects (there named BusRealTimeData) and marks the
 * one the user picked with isSelected, which is not part of the response.
 */
class BusItem(
    @Expose @SerializedName("BusId") val busId: Int = 0,
    @Expose @SerializedName("BusCode") val busCode: String? = null,
    @Expose @SerializedName("Latitude") val latitude: Double = 0.0,
    @Expose @SerializedName("Longitude") val longitude: Double = 0.0,
    @Expose @SerializedName("StopId") val stopId: Int = 0,
    @Expose @SerializedName("StationIndex") val stationIndex: Int? = null,
    @Expose @SerializedName("TripId") val tripId: Int? = null,
    @Expose @SerializedName("TimeNow") val timeNow: String? = null,
    @Expose @SerializedName("TimeLeft") val timeLeft: Int? = null,
    @Expose @SerializedName("Speed") val speed: Int? = null,
    @Expose @SerializedName("LcdScreen") val lcdScreen: String? = null,
    @Expose @SerializedName("Direction") val direction: Direction? = null,
) {
    var isSelected: Boolean = false

    /** The bus's label (its code, e.g. a plate), shown on its page and its map marker. */
    val displayText: String
        get() = busCode.orEmpty()

    fun displayName(): String? = busCode
}
