/*
 * Gson model of a load-balance notification: transaction and card type codes, order number, load
 * amount and mifare id, with numeric fields defaulting to zero.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GreenPayLoadBalanceNotification(
    @SerializedName("transactionType") val transactionType: Int = 0,
    @SerializedName("orderNo")         private val orderNo: String,
    @SerializedName("loadAmount")      val loadAmount: Double = 0.0,
    @SerializedName("cardType")        private val cardType: Int = 0,
    @SerializedName("mifareId")        val mifareId: String,
){
    /**
     * In the output, loadAmount appears under the label awaitAmount.
     */
    override fun toString(): String {
        return "GreenPayLoadBalanceNotification(transactionType=$transactionType, orderNo=$orderNo, awaitAmount=$loadAmount, cardType=$cardType, mifareId=$mifareId)"
    }
}
