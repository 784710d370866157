/*
 * Request body carrying one card's mifareId, serialised under the JSON key MifareId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserCardTransactionRequest(
    @SerializedName("MifareId")
    val mifareId: String
)
