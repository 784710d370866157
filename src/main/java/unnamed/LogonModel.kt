/*
 * Logged-in user and session data as returned by logon, mapped from JSON by Gson. Several fields
 * are var, so they can be changed after parsing. Because they are constructor properties, any
 * change also changes equals and hashCode.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogonModel(
    @SerializedName("ControlLogon")
    @Expose
    val controlLogon: Int,
    @SerializedName("user_UID")
    @Expose
    val userUID: Int,
    @SerializedName("UserAlias")
    @Expose
    val userAlias: String?,
    @SerializedName("errorMessage")
    @Expose
    val errorMessage: String?,
    @SerializedName("user_FName")
    @Expose
    var userFName: String,
    @SerializedName("user_SName")
    @Expose
    val userSName: String?,
    @SerializedName("user_LName")
    @Expose
    var userLName: String,
    @SerializedName("user_email")
    @Expose
    val userEmail: String,
    @SerializedName("user_mobile")
    @Expose
    var userMobile: String?,
    @SerializedName("user_TCNO")
    @Expose
    var identityNumber: String,
    @SerializedName("SessionTicket")
    @Expose
    val sessionTicket: String,
    @SerializedName("SessionTicketExpire")
    @Expose
    val sessionTicketExpire: String,
    @SerializedName("IsIdentityApproved")
    @Expose
    val isIdentityApproved: Boolean,
    @SerializedName("IsPhoneApproved")
    @Expose
    var isPhoneApproved: Boolean,
    @SerializedName("IsDeviceAuth")
    @Expose
    var isDeviceAuth: Boolean,
    @SerializedName("TranGuid")
    @Expose
    val tranGuid: String?,
) {
    /**
     * Sets the approval flag on this instance only; other copies of the model keep their old
     * value.
     */
    fun markPhoneApproved() {
        isPhoneApproved = true
    }
}
