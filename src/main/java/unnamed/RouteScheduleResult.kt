/*
 * Gson data model for one schedule entry. It maps sequence number, station name, route code, time
 * text, PlannedStationIn text, integer hour and minute, direction and ring flag. Data class
 * equality compares all nine fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RouteScheduleResult(
    @Expose
    @SerializedName("SequenceNumber")
    val sequenceNumber: Int,

    @Expose
    @SerializedName("StationName")
    val stationName: String,

    @Expose
    @SerializedName("RouteCode")
    val routeCode: String,

    @Expose
    @SerializedName("Time")
    val time: String,

    @Expose
    @SerializedName("PlannedStationIn")
    val plannedStationIn: String,

    @Expose
    @SerializedName("Hour")
    val hour: Int,

    @Expose
    @SerializedName("Minute")
    val minute: Int,

    @Expose
    @SerializedName("Direction")
    val direction: String,

    @Expose
    @SerializedName("Ring")
    val ring: Boolean,
)
