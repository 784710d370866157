package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The recurring payment instruction of a card. */
data class GetRecurringPaymentResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Result")
    @Expose
    val result: GetRecurringPaymentResult? = null,
) : ApiResponse
