/*
 * Gson request body for starting a virtual card top-up order. Every field is nullable and marked
 * @Expose, and commission is serialized under the key "comission".
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StartVirtualCardTopUpOrderRequest(

    @SerializedName("mifareId")
    @Expose
    var mifareId: String?,

    @SerializedName("amount")
    @Expose
    val amount: Double?,

    @SerializedName("comission")
    @Expose
    val commission: Double?,

    @SerializedName("mpMacroMerchantId")
    @Expose
    val macroMerchantId: String?,
)
