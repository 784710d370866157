/*
 * Gson model of a trip planner reply; Result is nullable, so callers must handle a missing plan.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TripPlannerResponse(
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @SerializedName("Result") val result: PlanResult?,
) : ApiResponse
