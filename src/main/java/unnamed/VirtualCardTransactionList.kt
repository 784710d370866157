package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The result of VirtualCard/InsertPaymentTransactionList: the transactions the server took, each
 * by its DisableTicketId, which the repository then marks as sent.
 */
class VirtualCardTransactionList(
    @Expose @SerializedName("Transactions") val transactions: List<VirtualCardPaymentTransactionResult>? = null,
)
