/*
 * Gson maps a recurring payment order deletion reply to this type: its Result payload, the
 * version, and the status code and message that ApiResponse requires.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteRecurringPaymentOrderResponse(
    @Expose
    @SerializedName("Result")
    val result: DeleteRecurringPaymentOrderResult,
    @Expose
    @SerializedName("version")
    val version: Int,
    @Expose
    @SerializedName("statusCode")
    override val statusCode: Int,
    @Expose
    @SerializedName("message")
    override val message: String
) : ApiResponse
