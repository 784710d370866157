package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Asks for the recurring payment instruction of a card. */
data class GetRecurringPaymentRequest(
    @SerializedName("mifareId")
    @Expose
    private val mifareId: String
)
