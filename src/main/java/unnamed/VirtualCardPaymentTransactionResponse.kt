/*
 * Gson model of a versioned API response wrapping a VirtualCardPaymentTransactionResult; every
 * field carries Expose and only message is nullable.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCardPaymentTransactionResponse(
	@SerializedName("Version")
	@Expose
	val version: Int,
	@SerializedName("StatusCode")
	@Expose
	val statusCode: Int,
	@SerializedName("Message")
	@Expose
	val message: String?,
	@SerializedName("Result")
	@Expose
	val result: VirtualCardPaymentTransactionResult
)
