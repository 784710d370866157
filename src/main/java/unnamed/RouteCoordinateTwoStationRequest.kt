/*
 * Request body naming a route code and two station IDs, serialized by Gson.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are vars with empty or zero defaults, so the object can be built empty and filled
 * later.
 */
data class RouteCoordinateTwoStationRequest(
    @Expose
    @SerializedName("routeCode")
    var routeCode: String = "",
    @Expose
    @SerializedName("firstStationId")
    var firstStationId: Int = 0,
    @Expose
    @SerializedName("lastStationId")
    var lastStationId: Int = 0
)
