/*
 * Gson model holding a nullable list of route schedules and a date read from the JSON key tarih.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RouteScheduleForDayResult constructor(
    @SerializedName("RouteScheduleForDayResult") @Expose private var routeScheduleForDayResult: List<RouteScheduleModel>?,
    @SerializedName("tarih") @Expose private var date: String
) {
    /**
     * Labels the date by its JSON key, tarih.
     */
    override fun toString(): String {
        return "RouteScheduleForDayResult(" +
                "routeScheduleForDayResult=$routeScheduleForDayResult, " +
                "tarih=$date)"
    }
}
