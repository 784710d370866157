/*
 * Request body sending a route code under the JSON key RouteCode.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RouteStationRequest(
    @SerializedName("RouteCode")
    @Expose
    val routeCode: String
)
