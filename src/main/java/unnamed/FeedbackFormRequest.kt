/*
 * Gson request body for a feedback form, carrying the sender's contact details, the comment, the
 * creation date, user and device identifiers, the app name, the operating system and the version
 * under the server's JSON keys. The primary constructor is private, so callers build requests
 * through the secondary constructor.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackFormRequest private constructor(
    @SerializedName(value = "NameSurname") @Expose private val nameSurname: String,
    @SerializedName(value = "Email") @Expose private val email: String,
    @SerializedName(value = "Phone") @Expose private val phone: String,
    @SerializedName(value = "Comment") @Expose private val comment: String,
    @SerializedName(value = "CreateDate") @Expose private val createDate: String,
    @SerializedName(value = "UserId") @Expose private val userId: Int,
    @SerializedName(value = "Status") @Expose private val status: Int,
    @SerializedName(value = "DeviceId") @Expose private val deviceId: String,
    @SerializedName(value = "MobilAppName") @Expose private val mobileAppName: String,
    @SerializedName(value = "MobilOperationSystem") @Expose private val mobileOperationSystem: String,
    @SerializedName(value = "Version") @Expose private val version: String
) {
    /**
     * This constructor always passes 0 as Status and forwards the other ten arguments in order;
     * for example, userId 5 becomes UserId 5 with Status 0.
     */
    constructor(
        nameSurname: String,
        email: String,
        phone: String,
        comment: String,
        createDate: String,
        userId: Int,
        deviceId: String,
        mobileAppName: String,
        mobileOperationSystem: String,
        version: String
    ) : this(nameSurname, email, phone, comment, createDate, userId, 0, deviceId, mobileAppName, mobileOperationSystem, version)
}
