/*
 * Gson target for a user's virtual card transactions: the user id and MifareId, plus load and
 * payment transaction lists that stay null when the JSON leaves them out.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCardTransactionResult(

    @Expose
    @SerializedName("UserId")
    var userId: Int = 0,
    @Expose
    @SerializedName("MifareId")
    var mifareId: String = "",
    @Expose
    @SerializedName("LoadTransactions")
    var loadTransactions: List<LoadTransactionModel>? = null,
    @Expose
    @SerializedName("PaymentTransactions")
    var paymentTransactions: List<PaymentTransactionModel>? = null
)
