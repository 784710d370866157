/*
 * Gson model of one schedule row: a station on a route, with its sequence number, direction, date
 * and times.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RouteScheduleModel(

    @Expose
    @SerializedName(value = "SequenceNumber")
    private val sequenceNumber: Int,

    @Expose
    @SerializedName(value = "StationName")
    private val stationName: String,

    @Expose
    @SerializedName(value = "RouteCode")
    private val routeCode: String,

    @Expose
    @SerializedName(value = "Time")
    private val time: String,

    @Expose
    @SerializedName(value = "PlannedStationIn")
    private val plannedStationIn: String,

    @Expose
    @SerializedName(value = "Hour")
    private val hour: Int,

    @Expose
    @SerializedName(value = "Minute")
    private val minute: Int,

    @Expose
    @SerializedName(value = "Direction")
    private val direction: String,

    @Expose
    @SerializedName(value = "Ring")
    private val isRing: Boolean,

    @Expose
    @SerializedName(value = "Date")
    private val date: String,
)
