/*
 * Gson reply with order number, record id and validity time, all nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GuestPaymentResult(
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("recId") val recId: Int?,
    @SerializedName("validityTime") val validityTime: Int?
)
