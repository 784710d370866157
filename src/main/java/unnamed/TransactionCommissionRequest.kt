/*
 * Request body for a transaction commission holding amount, transaction type, Mifare id and a
 * fixed "MOBILE" channel. Two requests are equal when all four values match. hashCode combines the
 * same four values with the multiplier 31, so it stays consistent with equals. toString prints the
 * same four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TransactionCommissionRequest(
    @field:SerializedName("Amount") private val amount: Int,
    @field:SerializedName("TransactionType") private val transactionType: Int,
    @SerializedName("MifareId") private val mifareId: String
) {
    /**
     * The same for every instance, so comparing it in equals never tells two requests apart.
     */
    @SerializedName("Channel")
    private val channel = "MOBILE"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionCommissionRequest) return false
        return amount == other.amount &&
            channel == other.channel &&
            mifareId == other.mifareId &&
            transactionType == other.transactionType
    }

    /**
     * The order of the steps here is amount, channel, mifareId, transactionType. This differs from
     * the constructor order, but only consistency with equals matters.
     */
    override fun hashCode(): Int {
        var result = amount
        result = 31 * result + channel.hashCode()
        result = 31 * result + mifareId.hashCode()
        result = 31 * result + transactionType
        return result
    }

    override fun toString(): String =
        "TransactionCommissionRequest(amount=$amount, channel=$channel, mifareId=$mifareId, transactionType=$transactionType)"
}
