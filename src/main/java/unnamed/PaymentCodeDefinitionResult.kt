/*
 * Gson model of a payment-code transaction result: status and message texts, transaction id and
 * type, amounts and a nested TransactionDetail, all nullable and null by default. Only
 * paymentMessage and the derived isSuccess are public; the other fields show up only through
 * toString. isSuccess is true only when success equals the text true in any letter case, so null,
 * "1" or "yes" all give false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentCodeDefinitionResult(
    @SerializedName("success")
    private val success: String? = null,
    @SerializedName("messageCode")
    private val messageCode: String? = null,
    @SerializedName("userMessage")
    private val userMessage: String? = null,
    @SerializedName("paymentMessage")
    val paymentMessage: String? = null,
    @SerializedName("transactionId")
    private val transactionId: String? = null,
    @SerializedName("transactionTypeDetail")
    private val transactionTypeDetail: String? = null,
    @SerializedName("transactionType")
    private val transactionType: Int? = null,
    @SerializedName("amount")
    private val amount: Double? = null, // Tutar
    @SerializedName("commission")
    private val commission: Double? = null, // Komisyon
    @SerializedName("totalAmount")
    private val totalAmount: Double? = null,
    @SerializedName("transactionDetailDto")
    private val transactionDetailDto: TransactionDetail? = null,

    ) {
    /**
     * The labels differ from the names in two places: the class is printed with a Get prefix, and
     * transactionId is printed as transactionID.
     */
    override fun toString(): String {
        return "GetPaymentCodeDefinitionResult(success=$success, messageCode=$messageCode, userMessage=$userMessage, paymentMessage=$paymentMessage, transactionID=$transactionId, transactionTypeDetail=$transactionTypeDetail, transactionType=$transactionType, amount=$amount, commission=$commission, totalAmount=$totalAmount, transactionDetailDto=$transactionDetailDto)"
    }

    /** True when the payment went through ([success] is "true"). */
    val isSuccess: Boolean get() = success.toBoolean()
}
