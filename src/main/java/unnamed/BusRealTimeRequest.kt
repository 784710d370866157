package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * Otobus gercek zamanli bilgi istek sinifidir
 *
 */
data class BusRealTimeRequest(
    @Expose
    @SerializedName("RouteCode")
    var routeCode: String?
)
