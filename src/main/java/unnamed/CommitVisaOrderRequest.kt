/*
 * Request body that commits a Visa order with the bank's provision, auth code and result. Gson
 * writes the JSON names given by SerializedName. sessionId and maskedCardNumber are declared in
 * the class body, so they are not constructor parameters and code built from the constructor
 * always gets 0 and an empty string. The hand-written equals, hashCode and toString cover those
 * two body properties as well as every constructor property.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommitVisaOrderRequest(
    @SerializedName("orderNumber")
    @Expose
    val orderNumber: String,
    @SerializedName("provisionId")
    @Expose
    val provisionId: String,
    @SerializedName("authCode")
    @Expose
    val authCode: String,
    @SerializedName("bankResultID")
    @Expose
    val bankResultId: String,
    @SerializedName("bankResult")
    @Expose
    val bankResult: String,
    @SerializedName("responseToken")
    @Expose
    val responseToken: String?,
    @SerializedName("paymentResult")
    @Expose
    val paymentResult: Boolean,
) {
    /**
     * Body property, so a data class's generated equals and hashCode would ignore it; the
     * overrides below include it.
     */
    @SerializedName("sessionId")
    @Expose
    val sessionId: Int = 0

    @SerializedName("maskedCardNumber")
    @Expose
    val maskedCardNumber: String = ""

    /**
     * Compares all nine properties; the order differs from hashCode, but the same set is used, so
     * equal objects hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitVisaOrderRequest) return false

        if (orderNumber != other.orderNumber) return false
        if (paymentResult != other.paymentResult) return false
        if (provisionId != other.provisionId) return false
        if (authCode != other.authCode) return false
        if (bankResultId != other.bankResultId) return false
        if (bankResult != other.bankResult) return false
        if (sessionId != other.sessionId) return false
        if (maskedCardNumber != other.maskedCardNumber) return false
        if (responseToken != other.responseToken) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold: for instance, a prior result of 2 and sessionId 5 give 31
     * * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = orderNumber.hashCode()
        result = 31 * result + paymentResult.hashCode()
        result = 31 * result + provisionId.hashCode()
        result = 31 * result + authCode.hashCode()
        result = 31 * result + bankResultId.hashCode()
        result = 31 * result + bankResult.hashCode()
        result = 31 * result + sessionId
        result = 31 * result + maskedCardNumber.hashCode()
        // A null responseToken adds 0, matching equals, where two nulls count as equal.
        result = 31 * result + (responseToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommitVisaOrderRequest(orderNumber=$orderNumber, paymentResult=$paymentResult, provisionId=$provisionId, authCode=$authCode, bankResultID=$bankResultId, bankResult=$bankResult, sessionId=$sessionId, maskedCardNumber=$maskedCardNumber, responseToken=$responseToken)"
    }
}
