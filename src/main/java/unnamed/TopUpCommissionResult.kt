/*
 * Holds a top-up commission reply that Gson maps from capitalized JSON keys: the commission and
 * the minimum and maximum amounts.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpCommissionResult(
        @SerializedName("Commission")
        @Expose
        val commission: Double,
        @SerializedName("MinAmount")
        @Expose
        val minAmount: Double,
        @SerializedName("MaxAmount")
        @Expose
        val maxAmount: Double
)
