package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The days a card center has free appointments. */
data class CardApplicationDeliveryDateResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Result")
    @Expose
    val result: List<CardApplicationDateModel>? = null,
) : ApiResponse
