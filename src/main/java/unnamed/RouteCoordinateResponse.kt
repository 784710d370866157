/*
 * Gson model of a route-coordinate reply that exposes status and message through ApiResponse;
 * result is nullable, so an absent Result key yields null.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RouteCoordinateResponse(
    @SerializedName(value = "Version")
    private val version: Int,

    @SerializedName(value = "StatusCode")
    override val statusCode: Int,

    @SerializedName(value = "Message")
    override val message: String,

    @Expose
    @SerializedName(value = "Result")
    val result: List<RouteCoordinate>?
) : ApiResponse
