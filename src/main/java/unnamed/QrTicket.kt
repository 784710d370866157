package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A QR ticket of the user: its number, region, validity end and (for used tickets) used date. */
data class QrTicket(
    @SerializedName("TicketNumber")
    @Expose
    val ticketNumber: String?,
    @SerializedName("Region")
    @Expose
    val region: String?,
    @SerializedName("ValidationEndDate")
    @Expose
    val validationEndDate: String?,
    @SerializedName("UsedDate")
    @Expose
    val usedDate: String?
)
