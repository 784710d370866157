/*
 * Holds a QR request and a virtual card request, which Gson serializes under the "QR" and
 * "VirtualCard" keys, with value equality over both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class Content(@SerializedName("QR")
              private val qr: QrRequest, @SerializedName("VirtualCard")
              private val virtualCard: RequestVirtualCard
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false
        if (qr != other.qr) return false
        if (virtualCard != other.virtualCard) return false
        return true
    }

    /**
     * Folds the hashes as 31 * hash(qr) + hash(virtualCard), the same two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = qr.hashCode()
        result = 31 * result + virtualCard.hashCode()
        return result
    }

    override fun toString(): String {
        return "Content(qr=$qr, virtualCard=$virtualCard)"
    }
}
