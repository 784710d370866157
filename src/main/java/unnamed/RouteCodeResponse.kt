/*
 * Gson maps the route-code reply's capitalized JSON keys onto these fields; statusCode and message
 * override the matching ApiResponse members.
 */
package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RouteCodeResponse(
    @SerializedName("Version")
    val version: Int,

    @SerializedName("StatusCode")
    override val statusCode: Int,

    @SerializedName("Message")
    override val message: String?,

    @Expose
    @SerializedName("Result")
    val result: List<RouteCodeResult>
):ApiResponse
