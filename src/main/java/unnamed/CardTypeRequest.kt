package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Asks whether a virtual card of a card type may be sold to the user. */
data class CardTypeRequest(
    @SerializedName("cardTypeId")
    @Expose
    private val cardTypeId: Int
)
