/*
 * Gson model for a started top-up order, holding its order number string and integer record id.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StartTopUpOrderResult
    (
    @Expose @SerializedName("orderNumber") val orderNumber: String,
    @Expose @SerializedName("recId") val recId: Int
)
