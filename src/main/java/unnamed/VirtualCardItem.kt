package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A virtual-card sale parameter: the card type that can be bought, its title and info text, its
 * price and the extra amount loaded with it.
 */
data class VirtualCardItem(
    @SerializedName("Id")
    @Expose
    val id: Int?,
    @SerializedName("CardType")
    @Expose
    val cardType: Int?,
    @SerializedName("Title")
    @Expose
    val title: String?,
    @SerializedName("Info")
    @Expose
    val info: String?,
    @SerializedName("Amount")
    @Expose
    val amount: Double?,
    @SerializedName("ExtraAmount")
    @Expose
    val extraAmount: Double?
)
