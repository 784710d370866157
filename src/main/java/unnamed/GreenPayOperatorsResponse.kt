/*
 * Gson model of the operators response: a version, the ApiResponse status code and message, and a
 * list of OperatorsResult entries.
 */
package unnamed

import com.evsaro.baseapp.data.models.greenpay.OperatorsResult
import com.google.gson.annotations.SerializedName

data class GreenPayOperatorsResponse(
	@SerializedName("Version")
	val version: Int,
	@SerializedName("StatusCode")
	override val statusCode: Int,
	@SerializedName("Message")
	override val message: String?,
	@SerializedName("Result")
	val result: List<OperatorsResult>
) : ApiResponse
