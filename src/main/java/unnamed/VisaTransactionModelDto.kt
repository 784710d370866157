/*
 * Gson payload with a single MifareId field, included by Expose when serialization is limited to
 * exposed fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VisaTransactionModelDto(
    @Expose
    @SerializedName("MifareId")
    private val mifareId: String
)
