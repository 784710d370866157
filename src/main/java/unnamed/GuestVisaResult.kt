package unnamed

import com.google.gson.annotations.SerializedName

/**
 *
 * Misafir cevabı
 *
 */
data class GuestVisaResult(
    @SerializedName("orderNumber")
    var orderNumber: String?,
    @SerializedName("recId")
    var recId: Int?,
    @SerializedName("validityTime")
    var validityTime: Int?
)
