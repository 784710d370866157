/*
 * Gson request body for starting a subscribe order; clientType defaults to 2 and sessionId to 0,
 * and commission is sent under the key comission.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StartSubscribeOrderRequest(
    @SerializedName("amount") private val amount: Double,
    @SerializedName("clientType") private val clientType: Int = 2,
    @SerializedName("comission") private val commission: Double,
    @SerializedName("maskedCardNumber") private val maskedCardNumber: String,
    @SerializedName("mifareId") private val mifareId: String,
    @SerializedName("mpMacroMerchantId") private val mpMacroMerchantId: String,
    @SerializedName("sessionId") private val sessionId: Int = 0
)
