/*
 * Gson request body that sends a mifareId with a nullable FireBaseToken under the exposed
 * serialized names.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckBalanceNotifierRequest(

    @Expose
    @SerializedName("mifareId")
    var mifareId: String,

    @Expose
    @SerializedName("FireBaseToken")
    var fireBaseToken: String?,

)
