package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request model for fetching the QR list of an order.
 *
 * @property orderNo Order number.
 */
data class GetQrListByOrderRequest(
        @SerializedName("orderNo")
        @Expose
        val orderNo: String
)
