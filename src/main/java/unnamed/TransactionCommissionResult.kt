/*
 * Gson model of a transaction commission quote: amount, commission, minimum, maximum and total.
 * Each field stays 0.0 when its key is missing. totalAmount has no getter, so only equals,
 * hashCode and toString read it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TransactionCommissionResult {
    @SerializedName("Amount")
    var amount: Double = 0.0
        private set

    @SerializedName("Commission")
    var commission: Double = 0.0
        private set

    @SerializedName("MaxAmount")
    var maxAmount: Double = 0.0
        private set

    @SerializedName("MinAmount")
    var minAmount: Double = 0.0
        private set

    @SerializedName("TotalAmount")
    private var totalAmount: Double = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionCommissionResult) return false
        // Double.compareTo makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode, so equal objects always hash alike.
        return amount.compareTo(other.amount) == 0 &&
                commission.compareTo(other.commission) == 0 &&
                maxAmount.compareTo(other.maxAmount) == 0 &&
                minAmount.compareTo(other.minAmount) == 0 &&
                totalAmount.compareTo(other.totalAmount) == 0
    }

    override fun hashCode(): Int {
        // The fold starts at 0 and applies 31 * acc + hash to each field in declaration order; for
        // example, with only amount non-zero the result is 31^4 times amount's hash.
        return listOf(
            amount, commission, maxAmount, minAmount, totalAmount
        ).fold(0) { acc, v -> 31 * acc + v.hashCode() }
    }

    override fun toString(): String {
        return "TransactionCommissionResult(amount=$amount, commission=$commission, " +
                "maxAmount=$maxAmount, minAmount=$minAmount, totalAmount=$totalAmount)"
    }
}
