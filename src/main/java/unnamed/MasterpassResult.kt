package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Masterpass session the backend opens for the payment screen (Payment/MasterpassToken and
 * Payment/MasterpassTokenGuest): the token the Masterpass calls carry and its reference number,
 * which Payment/UnLinkUser sends back.
 */
data class MasterpassResult(
    @SerializedName("Token") @Expose val token: String?,
    @SerializedName("RefNo") @Expose val refNo: String?,
)
