/*
 * Builds a request body of card, city, token and device identifiers for Gson, every field marked
 * @Expose under its JSON key. The constructor's values are copied into private fields by the init
 * block; equals, hashCode and toString cover all seven fields, including the fixed transaction id.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestVirtualCard(
    mifereId: String?, cityId: Int, vCardId: Int,
    cardType: Int, mTokenId: Int, deviceTokenId: String?
) {
    @SerializedName("MifareId")
    @Expose
    private var mifereId: String? = null

    @SerializedName("CityId")
    @Expose
    private var cityId = 0

    /**
     * No constructor parameter or setter writes this, so every constructed instance sends this
     * same value.
     */
    @SerializedName("TransactionId")
    @Expose
    private var transactionId = "QrPass"

    @SerializedName("VirtualCardId")
    @Expose
    private var virtualCardId = 0

    @SerializedName("CardType")
    @Expose
    private var cardType = 0

    @SerializedName("TokenId")
    @Expose
    private var tokenId = 0

    @SerializedName("DeviceId")
    @Expose
    private var deviceId: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestVirtualCard) return false
        val that = other
        if (if (mifereId != null) mifereId != that.mifereId else that.mifereId != null) return false
        if (cityId != that.cityId) return false
        if (if (transactionId != null) transactionId != that.transactionId else that.transactionId != null) return false
        if (virtualCardId != that.virtualCardId) return false
        if (cardType != that.cardType) return false
        if (tokenId != that.tokenId) return false
        return if (deviceId != null) deviceId == that.deviceId else that.deviceId == null
    }

    override fun hashCode(): Int {
        // Each field folds in as 31·previous + its hash, nulls as 0; e.g. a null mifereId followed
        // by cityId 2 gives 0·31 + 2 = 2 before the next step.
        var result = if (mifereId != null) mifereId.hashCode() else 0
        result = 31 * result + cityId
        result = 31 * result + if (transactionId != null) transactionId.hashCode() else 0
        result = 31 * result + virtualCardId
        result = 31 * result + cardType
        result = 31 * result + tokenId
        result = 31 * result + if (deviceId != null) deviceId.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "RequestVirtualCard(" +
                "mifareId=" + mifereId +
                ", cityId=" + cityId +
                ", transactionId=" + transactionId +
                ", virtualCardId=" + virtualCardId +
                ", cardType=" + cardType +
                ", tokenId=" + tokenId +
                ", deviceId=" + deviceId +
                ')'
    }

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * after the fields; placed above them, the defaults would overwrite the constructor values.
     */
    init {
        this.mifereId = mifereId
        this.cityId = cityId
        virtualCardId = vCardId
        this.cardType = cardType
        tokenId = mTokenId
        this.deviceId = deviceTokenId
    }
}
