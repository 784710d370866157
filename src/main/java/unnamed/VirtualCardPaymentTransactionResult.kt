/*
 * Gson model of the result of a virtual card payment transaction.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's keys start with capitals, so SerializedName maps DisableTicketId and Definition
 * onto the camelCase properties.
 */
data class VirtualCardPaymentTransactionResult(
    @SerializedName("DisableTicketId")
    @Expose
    val disableTicketId: Int,
    @SerializedName("Definition")
    @Expose
    val definition: String
)
