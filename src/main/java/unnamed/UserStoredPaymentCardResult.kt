/*
 * Gson model of a stored payment card lookup. Every field is nullable, so callers must handle a
 * missing card list, success flag or OTP requirement.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserStoredPaymentCardResult(
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: String?,
    @SerializedName("otpRequired")
    val otpRequired: Boolean?,
    @SerializedName("storedCardList")
    val storedCardList: List<StoredPaymentCard>?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("userMessage")
    val userMessage: String?
)
