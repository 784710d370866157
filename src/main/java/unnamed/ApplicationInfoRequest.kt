package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Asks for the application info (remote top-up flag and menu rows) for this install. */
data class ApplicationInfoRequest(
    @SerializedName("Package")
    @Expose
    val packageName: String,
    @SerializedName("VersionCode")
    @Expose
    private val versionCode: Int,
    @SerializedName("UserId")
    @Expose
    private val userId: Int,
    @SerializedName("DeviceId")
    @Expose
    private val deviceId: String?,
    @SerializedName("LastMessage")
    @Expose
    private val lastMessage: String,
    @SerializedName("CardNumber")
    @Expose
    private val cardNumber: String,
    @SerializedName("CardToken")
    @Expose
    private val cardToken: String
)
