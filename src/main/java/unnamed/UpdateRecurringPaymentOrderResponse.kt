/*
 * Gson-mapped ApiResponse for updating a recurring payment order; every field carries @Expose, so
 * a Gson requiring that annotation still maps all four.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateRecurringPaymentOrderResponse(
    @Expose @SerializedName("Result") val result: UpdateRecurringPaymentOrderResult,
    @Expose @SerializedName("Version") private val version: Int,
    @Expose @SerializedName("StatusCode") override val statusCode: Int,
    @Expose @SerializedName("Message") override val message: String
) : ApiResponse
