package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A bus line a tariff is valid on, a row of NfcLineBusLines. */
data class NfcLineBusLine(
    @SerializedName("id")
    @Expose
    @JvmField val id: Int,
    @SerializedName("tariffId")
    @Expose
    @JvmField val tariffId: Int,
    @SerializedName("lineName")
    @Expose
    @JvmField val lineName: String
)
