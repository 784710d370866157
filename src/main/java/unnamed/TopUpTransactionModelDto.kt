/*
 * Gson model carrying one mifareId string under the same JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TopUpTransactionModelDto(
    @SerializedName("mifareId")
    val mifareId: String,
)
