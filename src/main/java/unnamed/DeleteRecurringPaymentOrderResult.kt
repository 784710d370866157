/*
 * Gson model of a result holding a success flag, message, message code and user message; only
 * messageCode is declared nullable.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteRecurringPaymentOrderResult(
	@SerializedName("Message")
	@Expose
	val message: String,
	@SerializedName("MessageCode")
	@Expose
	val messageCode: String?,
	@SerializedName("Success")
	@Expose
	val success: Boolean,
	@SerializedName("UserMessage")
	@Expose
	val userMessage: String
)
