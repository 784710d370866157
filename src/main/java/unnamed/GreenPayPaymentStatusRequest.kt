/*
 * Request body carrying an order id under the JSON key orderId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GreenPayPaymentStatusRequest(
    @SerializedName("orderId") val orderId: String
)
