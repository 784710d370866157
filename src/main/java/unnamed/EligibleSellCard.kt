/*
 * Gson model holding whether identity and phone are approved; each flag has a nullable detail
 * model, which the reply may leave out.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EligibleSellCard
    (
    @Expose @SerializedName("IsIdentityApproved") val isIdentityApproved: Boolean,
    @Expose @SerializedName("IdentityApprovedModel") val identityApprovedModel: IdentityApprovedModel?,
    @Expose @SerializedName("IsPhoneApproved") val isPhoneApproved: Boolean,
    @Expose @SerializedName("PhoneApprovedModel") val phoneApprovedModel: PhoneApprovedModel?
)
