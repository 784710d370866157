/*
 * Request body for starting a QR ticket order. Gson writes each field under its annotated JSON
 * name, and @Expose marks every field for a Gson set to include only exposed fields. sessionId and
 * clientType are not constructor parameters and are fixed at 0 and 2. equals, hashCode and
 * toString cover all nine fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StartQrOrderRequest(
    @Expose
    @SerializedName("amount")
    private val amount: Double,
    @Expose
    @SerializedName("comission")
    private val commission: Double,
    @Expose
    @SerializedName("maskedCardNumber")
    private val maskedCardNumber: String?,
    @Expose
    @SerializedName("ticketTypeId")
    private val ticketTypeId: Int,
    @Expose
    @SerializedName("ticketRegionId")
    private val ticketRegionId: Int,
    @Expose
    @SerializedName("ticketCount")
    private val ticketCount: Int,
    @Expose
    @SerializedName("mpMacroMerchantId")
    private val mpMacroMerchantId: String
) {
    /**
     * Sent with every request together with the constructor values.
     */
    @Expose
    @SerializedName("sessionId")
    private val sessionId: Int = 0

    @Expose
    @SerializedName("clientType")
    private val clientType: Int = 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartQrOrderRequest) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. Double.hashCode
        // draws the same distinctions, so equals and hashCode stay consistent.
        if (amount.compareTo(other.amount) != 0) return false
        if (commission.compareTo(other.commission) != 0) return false
        // Both fields are constant, so these checks pass for any two instances built through the
        // constructor.
        if (sessionId != other.sessionId) return false
        if (clientType != other.clientType) return false
        if (maskedCardNumber != other.maskedCardNumber) return false
        if (ticketTypeId != other.ticketTypeId) return false
        if (ticketRegionId != other.ticketRegionId) return false
        if (ticketCount != other.ticketCount) return false
        if (mpMacroMerchantId != other.mpMacroMerchantId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same nine fields that equals compares, each step multiplying by 31 so that
        // field order affects the result.
        var result = amount.hashCode()
        result = 31 * result + commission.hashCode()
        result = 31 * result + sessionId
        result = 31 * result + clientType
        // A null maskedCardNumber adds 0.
        result = 31 * result + (maskedCardNumber?.hashCode() ?: 0)
        result = 31 * result + ticketTypeId
        result = 31 * result + ticketRegionId
        result = 31 * result + ticketCount
        result = 31 * result + mpMacroMerchantId.hashCode()
        return result
    }

    override fun toString(): String {
        return "StartQrOrderRequest(amount=$amount, commission=$commission," +
                " sessionId=$sessionId, clientType=$clientType, maskedCardNumber=$maskedCardNumber, " +
                "ticketTypeId=$ticketTypeId, ticketRegionId=$ticketRegionId, ticketCount=$ticketCount," +
                " mpMacroMerchantId=$mpMacroMerchantId)"
    }

}
