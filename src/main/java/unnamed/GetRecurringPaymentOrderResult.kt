/*
 * Holds a recurring payment order response as Gson reads it, with each property mapped to the
 * capitalized JSON key named in its @SerializedName. Only amount, card low balance, Mifare id, end
 * date, success and transaction id are public; the other properties are private and show up only
 * through equals, hashCode, toString and copy.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class has no no-argument constructor, so Gson creates it without calling this constructor.
 * A missing key therefore leaves a String property null despite its non-null type, and leaves an
 * Int at 0.
 */
data class GetRecurringPaymentOrderResult(
    @Expose
    @SerializedName("Amount")
    var amount: Int,
    @Expose
    @SerializedName("AmountUpperBound")
    private var amountUpperBound: Int,
    @Expose
    @SerializedName("CardLowBalance")
    var cardLowBalance: Int,
    @Expose
    @SerializedName("Commission")
    private var commission: Int,
    @Expose
    @SerializedName("Message")
    private var message: String,
    @Expose
    @SerializedName("MessageCode")
    private var messageCode: String,
    @Expose
    @SerializedName("MifareId")
    var mifareId: String,
    @Expose
    @SerializedName("PaymentOrderEndDate")
    var paymentOrderEndDate: String,
    @Expose
    @SerializedName("PaymentOrderStartDate")
    private var paymentOrderStartDate: String,
    @Expose
    @SerializedName("Success")
    var success: Boolean,
    @Expose
    @SerializedName("TotalAmount")
    private var totalAmount: Int,
    @Expose
    @SerializedName("TransactionDefinition")
    private var transactionDefinition: String,
    @Expose
    @SerializedName("TransactionId")
    var transactionId: String,
    @Expose
    @SerializedName("TransactionType")
    private var transactionType: Int,
    @Expose
    @SerializedName("UserMessage")
    private var userMessage: String
)
