/*
 * Request body for starting an NFC ticket order, mapped by Gson through @Expose and explicit JSON
 * keys. Every property is private, so its data leaves only through serialization, equals, hashCode
 * and toString. Those three methods cover all twelve properties, sessionId included.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StartNfcTicketOrderRequest(@Expose @SerializedName("userId") private var userId: Int, @Expose @SerializedName(
    "amount"
) private val amount: Double, @Expose @SerializedName("comission") private val commission: Double, @Expose @SerializedName(
    "maskedCardNumber"
) private val maskedCardNumber: String?, @Expose @SerializedName("tariffId") private val tariffId: Int, @Expose @SerializedName(
    "ticketCount"
) private val ticketCount: Int, @Expose @SerializedName("uuid") private val uuid: String, @Expose @SerializedName(
    "androidId"
) private val androidId: String, @Expose @SerializedName("phoneNumber") private val phoneNumber: String?, @Expose @SerializedName(
    "email"
) private val email: String?, @Expose @SerializedName(
    "mpMacroMerchantId"
) private val mpMacroMerchantId: String?
)  {
    /**
     * Declared in the body with 0 and no constructor parameter, so a request built by the
     * constructor always serializes sessionId as 0.
     */
    @Expose @SerializedName("sessionId")
    private val sessionId = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartNfcTicketOrderRequest) return false
        if (userId != other.userId) return false
        // Doubles compare with compareTo, not ==, so NaN equals NaN and 0.0 differs from -0.0. For
        // example, amount 0.0 against -0.0 makes equals false.
        if (amount.compareTo(other.amount) != 0) return false
        if (commission.compareTo(other.commission) != 0) return false
        if (sessionId != other.sessionId) return false
        if (maskedCardNumber != other.maskedCardNumber) return false
        if (tariffId != other.tariffId) return false
        if (ticketCount != other.ticketCount) return false
        if (uuid != other.uuid) return false
        if (androidId != other.androidId) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false
        if (mpMacroMerchantId != other.mpMacroMerchantId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId
        // Double.hashCode derives from the bit pattern, which agrees with compareTo: -0.0 and 0.0
        // hash differently, so equal objects still hash alike.
        result = 31 * result + amount.hashCode()
        result = 31 * result + commission.hashCode()
        result = 31 * result + sessionId
        result = 31 * result + (maskedCardNumber?.hashCode() ?: 0)
        result = 31 * result + tariffId
        result = 31 * result + ticketCount
        // uuid and androidId are non-null and hash directly, while the nullable strings add 0 when
        // null.
        result = 31 * result + uuid.hashCode()
        result = 31 * result + androidId.hashCode()
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (mpMacroMerchantId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StartNfcTicketOrderRequest(userId=" + this.userId + ", amount=" + this.amount + ", commission=" + this.commission + ", sessionId=" + this.sessionId + ", maskedCardNumber=" + this.maskedCardNumber + ", tariffId=" + this.tariffId + ", ticketCount=" + this.ticketCount + ", uuid=" + this.uuid + ", androidId=" + this.androidId + ", phoneNumber=" + this.phoneNumber + ", email=" + this.email + ", mpMacroMerchantId=" + this.mpMacroMerchantId + ")"
    }
}
