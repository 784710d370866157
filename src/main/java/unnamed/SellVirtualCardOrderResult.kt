/*
 * Gson model of a virtual card sale result, where either field is null when the reply omits it.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SellVirtualCardOrderResult (
    @SerializedName("orderNumber")
    @Expose
    val orderNumber: String? = null,


    @SerializedName("recId")
    @Expose
    private val recId: Int?=null
)
