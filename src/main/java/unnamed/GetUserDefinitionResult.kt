/*
 * Gson model of a user definition: name, surname, email, phone, user id, identity number, and
 * approval flags with approval dates for phone and identity. Every property is @Expose and
 * non-null in Kotlin, with no defaults.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetUserDefinitionResult(
    @Expose
    @SerializedName("Email")
    val email: String,
    @Expose
    @SerializedName("Name")
    val name: String,
    @Expose
    @SerializedName("Phone")
    val phone: String,
    @Expose
    @SerializedName("PhoneApprovedDate")
    val phoneApprovedDate: String,
    @Expose
    @SerializedName("SurName")
    val surName: String,
    @Expose
    @SerializedName("UserId")
    val userId: Int,
    @Expose
    @SerializedName("IdentityApprovedDate")
    val identityApprovedDate: String,
    @Expose
    @SerializedName("IdentityNumber")
    val identityNumber: String,
    @Expose
    @SerializedName("IsIdentityApproved")
    val isIdentityApproved: Boolean,
    @Expose
    @SerializedName("IsPhoneApproved")
    val isPhoneApproved: Boolean
)
