/*
 * Gson data model holding the single nullable string field named MifareId.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckVirtualCard(
    @Expose
    @SerializedName("MifareId")
    val mifareId: String?,
)
