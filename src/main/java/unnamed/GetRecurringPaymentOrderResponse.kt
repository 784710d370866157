/*
 * Gson fills this reply from Result, Version, statusCode and Message keys and exposes the status
 * and message through ApiResponse.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is required and carries Expose, with no default values.
 */
data class GetRecurringPaymentOrderResponse(
    @SerializedName("Result")
    @Expose
    val result: GetRecurringPaymentOrderResult,
    @SerializedName("Version")
    @Expose
    val version: Int,
    @SerializedName("statusCode")
    @Expose
    override val statusCode: Int,
    @SerializedName("Message")
    @Expose
    override val message: String,
) : ApiResponse
