/*
 * Gson model that carries a transaction's detail as seven nullable payload slots, one per
 * transaction kind, and any of them may be left null. The primary constructor fills every slot.
 * The secondary constructor takes four kinds and nulls the rest.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateTransactionDetail(@SerializedName("nfcTransactionModelDto") val nfcTransactionModelDto: NfcTransactionModelDto?, @SerializedName("qrTransactionModelDto") val qrTransactionModelDto: QrTransactionModelDto?, @SerializedName("topUpTransactionModelDto") val topUpTransactionModelDto: TopUpTransactionModelDto?, @Expose @SerializedName("SubscribeTransactionModelDto") val subscribeTransactionModelDto: SubscribeTransactionModel?, @Expose @SerializedName("VirtualCardSellTransactionModelDto") val virtualCardSellTransactionModelDto: VirtualCardSellTransactionModel?, @Expose @SerializedName("VirtualCardTopUpTransactionModelDto") val virtualCardTopUpTransactionModelDto: VirtualCardTopUpTransactionModelDto?, @Expose @SerializedName("VisaTransactionModelDto") val visaTransactionModelDto: VisaTransactionModelDto?) {
    /**
     * Top-up and both virtual-card slots are always null when the object is built through this
     * constructor.
     */
    constructor(
        nfcTransactionModelDto: NfcTransactionModelDto?,
        qrTransactionModelDto: QrTransactionModelDto?,
        subscribeTransactionModelDto: SubscribeTransactionModel?,
        visaTransactionModelDto: VisaTransactionModelDto?
    ) : this(
        nfcTransactionModelDto = nfcTransactionModelDto,
        qrTransactionModelDto = qrTransactionModelDto,
        topUpTransactionModelDto = null,
        subscribeTransactionModelDto = subscribeTransactionModelDto,
        virtualCardSellTransactionModelDto = null,
        virtualCardTopUpTransactionModelDto = null,
        visaTransactionModelDto = visaTransactionModelDto,
    )
}
