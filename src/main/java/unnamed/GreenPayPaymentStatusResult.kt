/*
 * Gson-mapped payment status record whose JSON keys come from the SerializedName annotations. The
 * properties are declared non-null, but Gson can still leave a missing key as null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GreenPayPaymentStatusResult(

    @SerializedName("ExternalID")
    val externalID: String,

    @SerializedName("CustomerNum")
    val customerNum: String,

    @SerializedName("Amount")
    val amount: String,

    @SerializedName("Param")
    val param: String,

    @SerializedName("DateResponse")
    val dateResponse: String,

    @SerializedName("TransactionStatus")
    val transactionStatus: GreenPayTransactionStatus,

    @SerializedName("ErrorReason")
    val errorReason: String,

    @SerializedName("TransactionID")
    val transactionID: String
)
