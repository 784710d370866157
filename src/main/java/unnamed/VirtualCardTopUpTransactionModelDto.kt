/*
 * Gson body holding a single private, read-only MifareId string under that key.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCardTopUpTransactionModelDto(
    @Expose
    @SerializedName("MifareId")
    private val mifareId: String
)
