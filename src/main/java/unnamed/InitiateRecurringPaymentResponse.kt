/*
 * Gson model of an API response with a boolean Result; statusCode and message implement
 * ApiResponse.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InitiateRecurringPaymentResponse(
	@SerializedName("Version")
	val version: Int,
	@SerializedName("StatusCode")
	override val statusCode: Int,
	@SerializedName("Message")
	override val message: String?,
	@SerializedName("Result")
	@Expose
	val result: Boolean
) : ApiResponse
