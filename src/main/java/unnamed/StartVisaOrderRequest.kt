/*
 * A Gson request body for starting a card order, with @Expose on every field. sessionId defaults
 * to 0 and clientType to 2. equals, hashCode and toString cover all seven fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StartVisaOrderRequest(
    @SerializedName("mifareId")
    @Expose
    private val mifareId: String,
    @SerializedName("amount")
    @Expose
    private val amount: Double,
    @SerializedName("comission")
    @Expose
    private val commission: Double,
    @SerializedName("sessionId")
    @Expose
    private val sessionId: Int = 0,
    @SerializedName("clientType")
    @Expose
    private val clientType: Int = 2,

    @SerializedName("maskedCardNumber")
    @Expose
    private val maskedCardNumber: String,
    @SerializedName("mpMacroMerchantId")
    @Expose
    private val mpMacroMerchantId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartVisaOrderRequest) return false

        if (mifareId != other.mifareId) return false
        // compareTo makes NaN equal to NaN and treats 0.0 and -0.0 as different, which agrees with
        // the bit-based hash below.
        if (amount.compareTo(other.amount) != 0) return false
        if (commission.compareTo(other.commission) != 0) return false
        if (sessionId != other.sessionId) return false
        if (clientType != other.clientType) return false
        if (maskedCardNumber != other.maskedCardNumber) return false
        if (mpMacroMerchantId != other.mpMacroMerchantId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mifareId.hashCode()
        var temp = java.lang.Double.doubleToLongBits(amount)
        // This folds the 64-bit pattern into 32 bits by xoring its halves. For example, 1.0 has
        // bits 0x3FF0000000000000 and contributes 0x3FF00000.
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(commission)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        // Int fields enter the hash directly, so with the defaults this step adds 0 and the next
        // adds 2, each after multiplying by 31.
        result = 31 * result + sessionId
        result = 31 * result + clientType
        result = 31 * result + maskedCardNumber.hashCode()
        result = 31 * result + mpMacroMerchantId.hashCode()
        return result
    }

    override fun toString(): String {
        return "StartVisaOrderRequest(mifareId=$mifareId, amount=$amount, commission=$commission, sessionId=$sessionId, clientType=$clientType, maskedCardNumber=$maskedCardNumber, mpMacroMerchantId=$mpMacroMerchantId)"
    }
}
