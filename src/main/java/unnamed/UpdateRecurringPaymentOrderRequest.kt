/*
 * Carries the bank response code, consent id, top-up token and transaction id as a Gson body for a
 * recurring payment order update. Every field has @Expose, so all four are written even when Gson
 * serializes only annotated fields. All fields are non-null and read-only, and equals and hashCode
 * compare each one.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateRecurringPaymentOrderRequest(
    @Expose
    @SerializedName("BankResponseCode")
    private val bankResponseCode: String,
    @Expose
    @SerializedName("ConsentId")
    private val consentId: Int,
    @Expose
    @SerializedName("TopUpToken")
    private val topUpToken: String,
    @Expose
    @SerializedName("TransactionId")
    private val transactionId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateRecurringPaymentOrderRequest) return false
        if (bankResponseCode != other.bankResponseCode) return false
        if (consentId != other.consentId) return false
        if (topUpToken != other.topUpToken) return false
        if (transactionId != other.transactionId) return false
        return true
    }

    /**
     * The bank response code seeds the hash, and consentId is added as its raw int value in place
     * of a separate hash.
     */
    override fun hashCode(): Int {
        var result = bankResponseCode.hashCode()
        result = 31 * result + consentId
        result = 31 * result + topUpToken.hashCode()
        result = 31 * result + transactionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateRecurringPaymentOrderRequest(bankResponseCode=$bankResponseCode, consentId=$consentId, topUpToken=$topUpToken, transactionId=$transactionId)"
    }
}
