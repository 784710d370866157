/*
 * Carries a card's balance, its three counters, its card type id and its uuid as a request body
 * that Gson serializes under the listed lowercase keys. Every field is private and set once in the
 * constructor, so code reads the values only through equals, hashCode and toString.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckBalanceRequest (
    @SerializedName("balance")
    @Expose
    private val balance: Double,
    @SerializedName("cardCounter")
    @Expose
    private val cardCounter: Int,
    @SerializedName("paymentCounter")
    @Expose
    private val paymentCounter: Int,
    @SerializedName("loadCounter")
    @Expose
    private val loadCounter: Int,
    @SerializedName("cardTypeId")
    @Expose
    private val cardTypeId: Int,
    @SerializedName("uuid")
    @Expose
    private val uuid: String?
) {
    /**
     * Two requests are equal only when all six fields match, with a null uuid matching only
     * another null uuid.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBalanceRequest) return false

        if (balance.compareTo(other.balance) != 0) return false
        if (cardCounter != other.cardCounter) return false
        if (paymentCounter != other.paymentCounter) return false
        if (loadCounter != other.loadCounter) return false
        if (cardTypeId != other.cardTypeId) return false
        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Starts from balance.hashCode() and folds each Int field in with factor 31, with a null uuid
     * adding 0. Order matters: cardCounter 1 and paymentCounter 2 add 31*1+2 = 33 at that step,
     * while the swapped values add 31*2+1 = 63.
     */
    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = 31 * result + cardCounter
        result = 31 * result + paymentCounter
        result = 31 * result + loadCounter
        result = 31 * result + cardTypeId
        result = 31 * result + (uuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckBalanceRequest(balance=$balance, cardCounter=$cardCounter, paymentCounter=$paymentCounter, loadCounter=$loadCounter, cardTypeId=$cardTypeId, uuid=$uuid)"
    }
}
