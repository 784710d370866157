package com.evsaro.baseapp.data.models.report.get

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An issue report the user sent earlier, as the server stored it (what Insert/ScreenIssue sent),
 * with the server's report code, date, screen name, status (DONE, INPROGRESS, REDIRECTED), the
 * operator's note and its date, and how many reports of the same issue on that screen it holds.
 */
@Parcelize
data class GetScreenIssueByUserIdResult(
    @SerializedName("AppName")
    @Expose
    val appName: String?,
    @SerializedName("AppOS")
    @Expose
    val appOS: String?,
    @SerializedName("AppPackage")
    @Expose
    val appPackage: String?,
    @SerializedName("AppVersionCode")
    @Expose
    val appVersionCode: Int?,
    @SerializedName("AppVersionName")
    @Expose
    val appVersionName: String?,
    @SerializedName("CreateDate")
    @Expose
    val createDate: String?,
    @SerializedName("DeviceModel")
    @Expose
    val deviceModel: String?,
    @SerializedName("IssueStatus")
    @Expose
    val issueStatus: String?,
    @SerializedName("NetworkId")
    @Expose
    val networkId: Int?,
    @SerializedName("OperatorNote")
    @Expose
    val operatorNote: String?,
    @SerializedName("ScreenDetailKeyValues")
    @Expose
    val screenDetailKeyValues: List<ScreenDetailKeyValue>?,
    @SerializedName("ScreenCode")
    @Expose
    val screenCode: Int?,
    @SerializedName("TblUserId")
    @Expose
    val tblUserId: Int?,
    @SerializedName("UserAgent")
    @Expose
    val userAgent: String?,
    @SerializedName("UserDeviceId")
    @Expose
    val userDeviceId: String?,
    @SerializedName("UserEmail")
    @Expose
    val userEmail: String?,
    @SerializedName("UserFirstName")
    @Expose
    val userFirstName: String?,
    @SerializedName("UserId")
    @Expose
    val userId: String?,
    @SerializedName("UserInput")
    @Expose
    val userInput: String?,
    @SerializedName("UserInputTitle")
    @Expose
    val userInputTitle: String?,
    @SerializedName("UserLastName")
    @Expose
    val userLastName: String?,
    @SerializedName("IssueCode")
    @Expose
    val issueCode: Int?,
    @SerializedName("UserPhone")
    @Expose
    val userPhone: String?,
    @SerializedName("ReportCode")
    @Expose
    val reportCode: String?,
    @SerializedName("ReportCount")
    @Expose
    val reportCount: Int?,
    @SerializedName("ScreenDescription")
    @Expose
    val screenDescription: String?,
    @SerializedName("OperatorNoteDate")
    @Expose
    val operatorNoteDate: String?
) : Parcelable
