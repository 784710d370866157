package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Deletes the recurring payment order of a card. */
data class DeleteRecurringPaymentOrderRequest(
    @SerializedName("mifareId")
    @Expose
    private val mifareId: String
)
