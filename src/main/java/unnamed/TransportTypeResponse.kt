/*
 * Gson-mapped ApiResponse for transport types; status code and message implement the interface,
 * version stays private, and a missing Result leaves the list null.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransportTypeResponse(
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @Expose @SerializedName("Result") val transportTypeList: List<TransportTypeResult>?
) : ApiResponse {

}
