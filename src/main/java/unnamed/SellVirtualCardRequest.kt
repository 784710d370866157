package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * Satilacak kart
 *
 */
data class SellVirtualCardRequest(
    @Expose
    @SerializedName("mpMacroMerchantId")
    var macroMerchantId: String,
    @SerializedName("kartTipiId")
    var cardTypeId: Int
)
