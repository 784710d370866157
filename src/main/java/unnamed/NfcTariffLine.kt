package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A tariff offered for NFC tickets, a row of NfcTariffLines; the table assigns its id. */
data class NfcTariffLine(
    @SerializedName("tariffId")
    @Expose
    @JvmField val tariffId: Int?,
    @SerializedName("tariffName")
    @Expose
    @JvmField val tariffName: String?,
    @SerializedName("salesPrice")
    @Expose
    @JvmField val salesPrice: Double?,
    @SerializedName("commission")
    @Expose
    @JvmField val commission: Double?
)
