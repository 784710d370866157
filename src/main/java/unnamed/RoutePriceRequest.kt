/*
 * Gson maps the private routeCode property to the JSON key RouteCode.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoutePriceRequest(
    @SerializedName("RouteCode")
    @Expose
    private var routeCode: String,
)
