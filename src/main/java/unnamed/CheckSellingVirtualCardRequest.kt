/*
 * Request body that sends a card type id to the selling-virtual-card check.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CheckSellingVirtualCardRequest(
    @SerializedName("kartTipiId")
    val cardTypeId: Int
)
