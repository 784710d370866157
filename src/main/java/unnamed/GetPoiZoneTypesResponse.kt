/*
 * Gson model of the poi zone types response. Status code and message satisfy ApiResponse, and
 * result may be null.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPoiZoneTypesResponse(
	@SerializedName("Version")
	val version: Int,
	@SerializedName("StatusCode")
	override val statusCode: Int,
	@SerializedName("Message")
	override val message: String?,
	@Expose
	@SerializedName("Result")
	val result: List<GetPoiZoneTypesResult>?
) : ApiResponse
