package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The created recurring payment order. */
data class RecurringPaymentCreateResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Result")
    @Expose
    val result: UpdateRecurringPaymentOrderResult? = null,
) : ApiResponse
