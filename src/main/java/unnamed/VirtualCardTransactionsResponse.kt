/*
 * Gson model of a versioned API response whose VirtualCardTransactionResult may be null; only
 * result carries Expose.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCardTransactionsResponse(
	@SerializedName("Version")
	val version: Int,
	@SerializedName("StatusCode")
	val statusCode: Int,
	@SerializedName("Message")
	val message: String?,
	@SerializedName("Result")
	@Expose
	val result: VirtualCardTransactionResult?
)
