/*
 * Request body for committing a top-up, carrying the order number, payment outcome, bank result
 * fields, session id and masked card number, each marked for Gson with @Expose.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default (empty, false, zero or null), so the request can be built with no
 * arguments and filled in through its var setters.
 */
data class CommitTopUpRequest(
    @Expose
    @SerializedName("orderNumber")
    var orderNumber: String = "",
    @Expose
    @SerializedName("paymentResult")
    var paymentResult: Boolean = false,
    @Expose
    @SerializedName("provisionId")
    var provisionId: String = "",
    @Expose
    @SerializedName("authCode")
    var authCode: String = "",
    @Expose
    @SerializedName("bankResultID")
    var bankResultID: String = "",
    @Expose
    @SerializedName("bankResult")
    var bankResult: String = "",
    @Expose
    @SerializedName("sessionId")
    var sessionId: Int = 0,
    @Expose
    @SerializedName("maskedCardNumber")
    var maskedCardNumber: String = "",
    @Expose
    @SerializedName("responseToken")
    var responseToken: String? = null
)
