/*
 * Gson model of a virtual card token, keeping the epoch time as a Long and the validity end date
 * as the string received; only qrValue is declared nullable.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCardToken(
    @SerializedName("id")
    @Expose
    val id: Int,

    @SerializedName("token")
    @Expose
    val token: String,

    @SerializedName("epochTime")
    @Expose
    val epochTime: Long,

    @SerializedName("validityEndDate")
    @Expose
    val validityEndDate: String,

    @SerializedName("userHash")
    @Expose
    val userHash: String,


    @SerializedName("qrValue")
    @Expose
    val qrValue: String?,
)
