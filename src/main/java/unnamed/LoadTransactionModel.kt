package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One top-up ("LoadTransactions") of a virtual card's transaction list (VirtualCardTransactionResult):
 * its amount and date, named as in the payment rows beside it (PaymentTransactionModel).
 */
class LoadTransactionModel(
    @SerializedName("Amount")
    @Expose
    var amount: Double = 0.0,
    @SerializedName("TransactionDate")
    @Expose
    var transactionDate: String? = null
)
