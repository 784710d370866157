/*
 * Request body carrying a single date, which Gson serializes as StartDate.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FinancialTransactionsRequest(
    @SerializedName("StartDate")
    val date: String

)
