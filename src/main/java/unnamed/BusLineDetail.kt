package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Which tariff applies on a bus line, a row of NfcBusLineDetails; an id of 0 gets a new key. */
data class BusLineDetail(
    @SerializedName("id")
    @Expose
    @JvmField val id: Int,
    @SerializedName("busLineId")
    @Expose
    @JvmField val busLineId: Int,
    @SerializedName("tariffId")
    @Expose
    @JvmField val tariffId: Int,
    @SerializedName("detail")
    @Expose
    @JvmField val detail: String
)
