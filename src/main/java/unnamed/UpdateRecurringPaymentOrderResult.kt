/*
 * Gson model of the reply to updating a recurring payment order: amounts, commission, low-balance
 * figure, transaction details, end date, success flag and messages, each read from its capitalized
 * JSON key.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * PaymentOrderEndDate stays a raw string with no date parsing, and the amounts and transaction
 * type are plain Ints, so callers must interpret them.
 */
data class UpdateRecurringPaymentOrderResult(
    @Expose
    @SerializedName("Amount")
    val amount: Int,
    @Expose
    @SerializedName("CardLowBalance")
    val cardLowBalance: Int,
    @Expose
    @SerializedName("Commission")
    val commission: Int,
    @Expose
    @SerializedName("Message")
    val message: String?,
    @Expose
    @SerializedName("MessageCode")
    val messageCode: String?,
    @Expose
    @SerializedName("MifareId")
    val mifareId: String?,
    @Expose
    @SerializedName("PaymentOrderEndDate")
    val paymentOrderEndDate: String?,
    @Expose
    @SerializedName("Success")
    val success: Boolean,
    @Expose
    @SerializedName("TotalAmount")
    val totalAmount: Int,
    @Expose
    @SerializedName("TransactionId")
    val transactionId: String?,
    @Expose
    @SerializedName("TransactionType")
    val transactionType: Int,
    @Expose
    @SerializedName("TransactionTypeDefinition")
    val transactionTypeDefinition: String?,
    @Expose
    @SerializedName("UserMessage")
    val userMessage: String
)
