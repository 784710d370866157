/*
 * Holds one NFC ticket record whose exposed fields Gson maps under matching JSON keys.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isActive and isTicketLive carry no Gson annotations, so a Gson built to require Expose skips
 * them and their values must be set in code.
 */
data class NfcTicketModel(
    @SerializedName("id")
    @Expose
    var id: Int?,
    @SerializedName("ticket")
    @Expose
    val ticket: String?,
    @SerializedName("epochTime")
    @Expose
    val epochTime: Long?,
    @SerializedName("tariffId")
    @Expose
    val tariffId: Int?,
    @SerializedName("validityEndDate")
    @Expose
    val validityEndDate: String?,
    @SerializedName("tariffName")
    @Expose
    val tariffName: String?,
    @SerializedName("price")
    @Expose
    val price: Double,
    @SerializedName("userHash")
    @Expose
    val userHash: String?,
    var isActive: Boolean,
    var isTicketLive: Boolean,
) {
}
