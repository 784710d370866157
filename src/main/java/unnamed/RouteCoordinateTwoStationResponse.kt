/*
 * Gson model of a two-station route coordinates reply; the nullable result list is private,
 * leaving callers status and message.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RouteCoordinateTwoStationResponse(
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @SerializedName("Result") private val result: List<RouteCoordinate>?,
) : ApiResponse
