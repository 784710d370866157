/*
 * Holds a payment outcome for an order, serialized by Gson under the SerializedName keys; every
 * field has Expose, so a Gson set to require Expose still writes them all.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only orderNumber is a var and can change after construction; sessionId defaults to 0 and
 * maskedCardNumber to an empty string when a caller leaves them out.
 */
data class CommitNfcTicketRequest(
    @SerializedName("orderNumber")
    @Expose
    var orderNumber: String,
    @SerializedName("paymentResult")
    @Expose
    val paymentResult: Boolean,
    @SerializedName("provisionId")
    @Expose
    val provisionId: String,
    @SerializedName("authCode")
    @Expose
    val authCode: String,
    @SerializedName("bankResultID")
    @Expose
    val bankResultID: String,
    @SerializedName("bankResult")
    @Expose
    val bankResult: String,
    @SerializedName("sessionId")
    @Expose
    val sessionId: Int = 0,
    @SerializedName("maskedCardNumber")
    @Expose
    val maskedCardNumber: String = "",
)
