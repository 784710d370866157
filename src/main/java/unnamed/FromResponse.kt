/*
 * Gson model of a point with coordinates, an optional name and an optional stop.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FromResponse(
	@SerializedName("latitude")
	val latitude: Double,
	@SerializedName("longitude")
	val longitude: Double,
	@SerializedName("name")
	val name: String?,
	@SerializedName("stop")
	val stop: Stop?
)
