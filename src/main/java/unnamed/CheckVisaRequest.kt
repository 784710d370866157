package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Asks whether a card holds a valid visa. */
data class CheckVisaRequest(
    @SerializedName("mifareId")
    @Expose
    private val mifareId: String
)
