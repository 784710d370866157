/*
 * Gson request body for logon. Fields serialize under their SerializedName keys, so the password
 * is sent as userPasswrd; channelId defaults to 2.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogonRequest(
    @Expose @SerializedName("userCode") var userCode: String,
    @Expose @SerializedName("userPasswrd") var userPassword: String,
    @Expose @SerializedName("channelId") var channelId: Int = 2,
    @Expose @SerializedName("deviceId") var deviceId: String
)
