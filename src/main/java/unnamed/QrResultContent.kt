/*
 * Holds twelve Gson-mapped fields, each marked @Expose with a capitalised JSON key, and gives them
 * value semantics by hand. equals and hashCode cover the same twelve fields, so equal instances
 * hash alike, and toString lists them in declaration order.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * vTokenId is the only var. Changing it on an instance stored in a HashSet, or used as a HashMap
 * key, changes its hash and strands the entry.
 */
class QrResultContent(
    @Expose @SerializedName("VTokenId") var vTokenId: Int,
    @Expose @SerializedName("MifareId") val mifareId: String?,
    @Expose @SerializedName("Amount") val amount: Int,
    @Expose @SerializedName("CardBalance") val cardBalance: Int,
    @Expose @SerializedName("CardCounter") val cardCounter: Int,
    @Expose @SerializedName("CardType") val cardType: Int,
    @Expose @SerializedName("MAC") val mac: String?,
    @Expose @SerializedName("ResultType") val resultType: Int,
    @Expose @SerializedName("ResultMessage") val resultMessage: String?,
    @Expose @SerializedName("TransferFlag") val transferFlag: Int,
    @Expose @SerializedName("TripCount") val tripCount: Int,
    @Expose @SerializedName("TransferCount") val transferCount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrResultContent) return false
        if (vTokenId != other.vTokenId) return false
        // Nullable strings compare with Kotlin ==, so two nulls are equal and a null never equals
        // a non-null string.
        if (mifareId != other.mifareId) return false
        if (amount != other.amount) return false
        if (cardBalance != other.cardBalance) return false
        if (cardCounter != other.cardCounter) return false
        if (cardType != other.cardType) return false
        if (mac != other.mac) return false
        if (resultType != other.resultType) return false
        if (resultMessage != other.resultMessage) return false
        if (transferFlag != other.transferFlag) return false
        if (tripCount != other.tripCount) return false
        if (transferCount != other.transferCount) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null string adds 0. For
     * example, all ints 0 and all strings null give 0, while vTokenId 1 alone gives 31^11, wrapped
     * silently on Int overflow.
     */
    override fun hashCode(): Int {
        var result = vTokenId
        result = 31 * result + (mifareId?.hashCode() ?: 0)
        result = 31 * result + amount
        result = 31 * result + cardBalance
        result = 31 * result + cardCounter
        result = 31 * result + cardType
        result = 31 * result + (mac?.hashCode() ?: 0)
        result = 31 * result + resultType
        result = 31 * result + (resultMessage?.hashCode() ?: 0)
        result = 31 * result + transferFlag
        result = 31 * result + tripCount
        result = 31 * result + transferCount
        return result
    }

    override fun toString(): String {
        return "QrResultContent(vTokenId=" + this.vTokenId + ", mifareId=" + this.mifareId + ", amount=" + this.amount + ", cardBalance=" + this.cardBalance + ", cardCounter=" + this.cardCounter + ", cardType=" + this.cardType + ", mac=" + this.mac + ", resultType=" + this.resultType + ", resultMessage=" + this.resultMessage + ", transferFlag=" + this.transferFlag + ", tripCount=" + this.tripCount + ", transferCount=" + this.transferCount + ")"
    }
}
