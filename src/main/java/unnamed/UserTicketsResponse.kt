package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The user's NFC tickets (Payment/GetTicket). */
data class UserTicketsResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Result")
    @Expose
    val result: UserTicketsResult? = null,
) : ApiResponse

/** The ticket list inside [UserTicketsResponse]. */
data class UserTicketsResult(
    @SerializedName("Tickets")
    @Expose
    val tickets: List<NfcTicketModel> = emptyList(),
    /** The key that the pass shares with the validators, in hex. */
    @SerializedName("passKey")
    @Expose
    val passKey: String? = null
)
