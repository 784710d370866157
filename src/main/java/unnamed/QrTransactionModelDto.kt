/*
 * Describes a QR ticket purchase as a ticket count, a region id and a type id. Gson serialises
 * these under the keys shown. Equality compares all three ints, and hashing folds them in the same
 * order, so equal objects get equal hashes.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class QrTransactionModelDto(
    @SerializedName("ticketCount")
    private val ticketCount: Int,
    @SerializedName("ticketRegionId")
    private val ticketRegionId: Int,
    @SerializedName("ticketTypeId")
    private val ticketTypeId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QrTransactionModelDto) {
            return false
        }
        if (ticketCount != other.ticketCount) {
            return false
        }
        if (ticketRegionId != other.ticketRegionId) {
            return false
        }
        if (ticketTypeId != other.ticketTypeId) {
            return false
        }
        return true
    }

    /**
     * The hash folds in order with multiplier 31. For count 2, region 1 and type 3: 2*31+1 gives
     * 63, and 63*31+3 gives 1956.
     */
    override fun hashCode(): Int {
        var result = ticketCount
        result = (result * 31) + ticketRegionId
        result = (result * 31) + ticketTypeId
        return result
    }

    /**
     * The output lists the fields in declaration order with no spaces around "=", for example
     * QrTransactionModelDto(ticketCount=2, ticketRegionId=1, ticketTypeId=3).
     */
    override fun toString(): String {
        return buildString {
            append("QrTransactionModelDto(")
            append("ticketCount=").append(this@QrTransactionModelDto.ticketCount).append(", ")
            append("ticketRegionId=").append(this@QrTransactionModelDto.ticketRegionId).append(", ")
            append("ticketTypeId=").append(this@QrTransactionModelDto.ticketTypeId)
            append(")")
        }
    }
}
