/*
 * Gson model that pairs a Visa order number with its recId.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VisaOrderModel(
    @Expose
    @SerializedName("orderNumber")
    var orderNumber: String,
    @Expose
    @SerializedName("recId")
    var recId: Int
)
