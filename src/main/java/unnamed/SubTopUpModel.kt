/*
 * Serializable Gson model of one top-up entry with a transaction point, a date string and an
 * amount. Equality, hashing and string form all use these three fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SubTopUpModel(

    @Expose
    @SerializedName("transactionPoint")
    private val topUpPoint: String,

    @Expose
    @SerializedName("date")
    private val date: String,

    @Expose
    @SerializedName("amount")
    private val amount: Double
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubTopUpModel) return false

        if (topUpPoint != other.topUpPoint) return false
        if (date != other.date) return false
        // Calling equals on the Double compares it as an object rather than with IEEE rules. Two
        // NaN amounts count as equal, while 0.0 and -0.0 differ; this keeps equals consistent with
        // amount.hashCode().
        return amount.equals(other.amount)
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order, each step multiplying the running hash by 31.
        var result = topUpPoint.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubTopUpModel(topUpPoint=$topUpPoint, date=$date, amount=$amount)"
    }
}
