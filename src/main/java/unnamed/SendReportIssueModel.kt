/*
 * Gson request body for an issue report, where each property is written under the JSON key in its
 * SerializedName, which matches the property name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * All fields are private and nullable, and Gson's default settings leave null fields out. The Int
 * codes become JSON numbers, versionCode is sent as a string, and screenInfo is nested as an
 * object.
 */
data class SendReportIssueModel(
    @SerializedName("appName")
    private val appName: String?,

    @SerializedName("applicationId")
    private val applicationId: String?,

    @SerializedName("cityCode")
    private val cityCode: Int?,

    @SerializedName("deviceId")
    private val deviceId: String?,

    @SerializedName("deviceName")
    private val deviceName: String?,

    @SerializedName("issueCode")
    private val issueCode: Int?,

    @SerializedName("issueDescription")
    private val issueDescription: String?,

    @SerializedName("osName")
    private val osName: String?,

    @SerializedName("osVersion")
    private val osVersion: String?,

    @SerializedName("screenCode")
    private val screenCode: Int?,

    @SerializedName("screenDescription")
    private val screenDescription: String?,

    @SerializedName("screenInfo")
    private val screenInfo: ScreenInfoModel?,

    @SerializedName("userId")
    private val userId: String?,

    @SerializedName("userInput")
    private val userInput: String?,

    @SerializedName("variant")
    private val variant: String?,

    @SerializedName("versionCode")
    private val versionCode: String?,

    @SerializedName("versionName")
    private val versionName: String?
)
