/*
 * Gson model for a ticket order, with hand-written equals, hashCode and toString over its three
 * fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QrTicketOrderModel {
    @Expose @SerializedName("orderNumber")
    var orderNumber: String? = null
    @Expose @SerializedName("recId")
    var recId: Int = 0
    @SerializedName("validityTime")
    var validityTime: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrTicketOrderModel) return false
        if (orderNumber != other.orderNumber) return false
        if (recId != other.recId) return false
        if (validityTime != other.validityTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode returns 0 for a null orderNumber, so no null check is needed.
        var result = orderNumber.hashCode()
        result = 31 * result + recId
        // A null validityTime hashes like 0, so null and 0 share a hash while equals still tells
        // them apart.
        result = 31 * result + (validityTime ?: 0)
        return result
    }

    override fun toString(): String {
        return "QrTicketOrderModel(orderNumber=" + this.orderNumber + ", recId=" + this.recId + ", validityTime=" + this.validityTime + ")"
    }
}
