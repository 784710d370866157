/*
 * JSON reply carrying the dealer-center list, plus the status code and message that ApiResponse
 * requires.
 */
package unnamed

import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealerCentersResponse(
    @SerializedName("Version")
    val version: Int,
    @SerializedName("StatusCode")
    override val statusCode: Int,
    @SerializedName("Message")
    override val message: String,
    @Expose @SerializedName("Result")
    val result: List<DealerCenterModel>
) : ApiResponse
