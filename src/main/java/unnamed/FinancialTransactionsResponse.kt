/*
 * Gson model of a financial transactions reply: ApiResponse status and message plus a list of
 * FinancialTransaction results.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FinancialTransactionsResponse(
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @SerializedName("Result") val result: List<FinancialTransaction>,
) : ApiResponse
