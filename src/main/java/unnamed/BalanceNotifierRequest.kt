/*
 * Balance notification request data that Gson serializes with each property under its
 * SerializedName key; every property carries Expose.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * refNo is the only var, so it can be reset after construction; clientType defaults to 2.
 */
data class BalanceNotifierRequest(
    @SerializedName("refNo")
    @Expose
    var refNo: Int,

    @SerializedName("userId")
    @Expose
    val userId: Int,

    @SerializedName("mifareId")
    @Expose
    val mifareId: String,

    @SerializedName("firebaseToken")
    @Expose
    val firebaseToken: String,

    @SerializedName("balanceLimit")
    @Expose
    val balanceLimit: Int,

    @SerializedName("clientType")
    @Expose
    val clientType: Int = 2,

    @SerializedName("actionType")
    @Expose
    val actionType: String,

    @SerializedName("appVersionCode")
    @Expose
    val appVersionCode: Int,

    @SerializedName("projectId")
    @Expose
    val projectId: String
)
