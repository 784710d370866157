/*
 * Holds a top-up record of transaction point, date and amount, mapped by Gson and carried by Java
 * serialization; equality and hashing cover all three fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TopUpModel : Serializable {
    @SerializedName("transactionPoint")
    @Expose
    private var transactionPoint: String? = null

    @SerializedName("date")
    @Expose
    private var date: String? = null

    @SerializedName("amount")
    @Expose
    private var amount = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpModel) return false
        val that = other
        if (if (transactionPoint != null) transactionPoint != that.transactionPoint else that.transactionPoint != null) return false
        if (if (date != null) date != that.date else that.date != null) return false
        // Double.compare counts NaN equal to NaN and 0.0 unequal to -0.0, matching the bit-based
        // hash below.
        return java.lang.Double.compare(amount, that.amount) == 0
    }

    override fun hashCode(): Int {
        var result = transactionPoint?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        val temp: Long = java.lang.Double.doubleToLongBits(amount)
        // Folds the amount's 64-bit pattern into an int by XOR of its halves; e.g. 1.0 has bits
        // 0x3FF0000000000000, giving 0x3FF00000.
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "TopUpModel(" +
                "topUpPoint=" + transactionPoint +
                ", date=" + date +
                ", amount=" + amount +
                ')'
    }
}
