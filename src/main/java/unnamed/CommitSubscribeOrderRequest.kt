/*
 * Carries the data sent to commit a subscription order after a bank payment.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so the request can be built empty and filled later; maskedCardNumber
 * and sessionId are val, so only the constructor sets them, and a null responseToken is left out
 * by Gson's default serialization.
 */
data class CommitSubscribeOrderRequest(
    @SerializedName("authCode") var authCode: String = "",
    @SerializedName("bankResult") var bankResult: String = "",
    @SerializedName("bankResultID") var bankResultID: String = "",
    @SerializedName("maskedCardNumber") val maskedCardNumber: String = "",
    @SerializedName("orderNumber") var orderNumber: String = "",
    @SerializedName("paymentResult") var paymentResult: Boolean = false,
    @SerializedName("provisionId") var provisionId: String = "",
    @SerializedName("sessionId") val sessionId: Int = 0,
    @SerializedName("responseToken") var responseToken: String? = null
)
