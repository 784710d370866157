/*
 * Request body that sends an SMS code together with its transaction id and device id as JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApprovedSmsCodeRequest(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("TranGuid")
    val tranGuid: String,
    @SerializedName("DeviceId")
    val deviceId: String
)
