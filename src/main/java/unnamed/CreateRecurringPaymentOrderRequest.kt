/*
 * Carries the body of a request that creates a recurring payment order: amount, application name,
 * card low balance, client type, commission, Mifare id, end date and transaction type. Gson
 * serializes each field under its capitalised key. Every field is a private val, so after
 * construction the object is only read: by Gson through reflection and by equals, hashCode and
 * toString. All three cover the same eight fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * clientType and transactionType take their defaults when callers leave them out. mifareId is the
 * only String that can't be null; applicationName and paymentOrderEndDate may be null.
 */
class CreateRecurringPaymentOrderRequest(
    @SerializedName("Amount")
    @Expose
    private val amount: Int,

    @SerializedName("ApplicationName")
    @Expose
    private val applicationName: String?,

    @SerializedName("CardLowBalance")
    @Expose
    private val cardLowBalance: Int,

    @SerializedName("ClientType")
    @Expose
    private val clientType: Int = 2,

    @SerializedName("Commission")
    @Expose
    private val commission: Int,

    @SerializedName("MifareId")
    @Expose
    private val mifareId: String,

    @SerializedName("PaymentOrderEndDate")
    @Expose
    private val paymentOrderEndDate: String?,

    @SerializedName("TransactionType")
    @Expose
    private val transactionType: Int = 1
) {

    /**
     * Two requests are equal only when all eight fields match by value, nulls included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateRecurringPaymentOrderRequest) return false

        if (amount != other.amount) return false
        if (applicationName != other.applicationName) return false
        if (cardLowBalance != other.cardLowBalance) return false
        if (clientType != other.clientType) return false
        if (commission != other.commission) return false
        if (mifareId != other.mifareId) return false
        if (paymentOrderEndDate != other.paymentOrderEndDate) return false
        if (transactionType != other.transactionType) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the fields with the usual 31 multiplier. mifareId is hashed directly because it is
        // non-null, and a null nullable string adds 0. Int overflow wraps around.
        var result = amount
        result = 31 * result + (applicationName?.hashCode() ?: 0)
        result = 31 * result + cardLowBalance
        result = 31 * result + clientType
        result = 31 * result + commission
        result = 31 * result + mifareId.hashCode()
        result = 31 * result + (paymentOrderEndDate?.hashCode() ?: 0)
        result = 31 * result + transactionType
        return result
    }

    override fun toString(): String {
        // Prints every field, mifareId and the amounts included, in declaration order.
        return "CreateRecurringPaymentOrderRequest(amount=$amount, applicationName=$applicationName, " +
                "cardLowBalance=$cardLowBalance, clientType=$clientType, commission=$commission, " +
                "mifareId=$mifareId, paymentOrderEndDate=$paymentOrderEndDate, transactionType=$transactionType)"
    }
}
