/*
 * Gson-mapped journey leg read from lowercase JSON keys: mode, timing, endpoints, distance,
 * geometry, price, route and steps.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only mode, from, to, geometry, route and steps are nullable; the numeric fields are non-null
 * primitives.
 */
data class Leg(
    @SerializedName("mode")
    val mode: String?,
    @SerializedName("type")
    val type: Long,
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("from")
    val from: StationLocation?,
    @SerializedName("to")
    val to: StationLocation?,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("waitingDuration")
    val waitingDuration: Long,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("geometry")
    val geometry: Geometry?,
    @SerializedName("price")
    val price: Double,
    @SerializedName("route")
    val route: String?,
    @SerializedName("steps")
    val steps: List<Any>?
)
