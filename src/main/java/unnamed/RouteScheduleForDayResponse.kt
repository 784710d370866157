package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A route's departures for one day. */
data class RouteScheduleForDayResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Result")
    @Expose
    val result: RouteScheduleForDayResult? = null,
) : ApiResponse
