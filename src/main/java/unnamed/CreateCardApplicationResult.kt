package unnamed

import com.google.gson.annotations.SerializedName

/**
 * ApplicationModel's key is capitalized, while orderNumber and recId are not.
 */
data class CreateCardApplicationResult(
    @SerializedName("ApplicationModel") val applicationModel: ApplicationModel,
    @SerializedName("orderNumber") private val orderNumber: String,
    @SerializedName("recId") private val recId: Int,
) {
    /** The application's reference number, as the approval page shows it: its order number. */
    val referenceNumber: String get() = orderNumber
}
