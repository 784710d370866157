package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Asks for the coordinates of a route's line. */
data class RouteCoordinatesRequest(
    @SerializedName("RouteCode")
    @Expose
    private val routeCode: String
)
