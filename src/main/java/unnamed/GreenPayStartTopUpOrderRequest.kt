/*
 * Carries a GreenPay top-up order as a Gson request body. Each field is marked @Expose, so it is
 * still written when Gson skips unexposed fields, and it goes out under its @SerializedName key.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The commission field goes out under the key comission, so the key must stay as it is to keep the
 * JSON the same; sessionId defaults to 0, clientType to 2 and the card and merchant strings to
 * empty.
 */
data class GreenPayStartTopUpOrderRequest(
        @Expose
        @SerializedName("mifareId")
        private val mifareId: String,
        @Expose
        @SerializedName("amount")
        private val amount: Double,
        @Expose
        @SerializedName("comission")
        private val commission: Double,
        @Expose
        @SerializedName("sessionId")
        private val sessionId: Int = 0,
        @Expose
        @SerializedName("clientType")
        private val clientType: Int = 2,
        @Expose
        @SerializedName("maskedCardNumber")
        private val maskedCardNumber: String = "",
        @Expose
        @SerializedName("mpMacroMerchantId")
        private val mpMacroMerchantId: String = "",
        @Expose
        @SerializedName("gsmOperator")
        private val gsmOperator: String,
        @Expose
        @SerializedName("customerNumber")
        private val customerNumber: String
)
