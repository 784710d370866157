/*
 * Holds the reply to deleting a stored payment card; every field is nullable, so a key missing
 * from the reply reads as null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DeleteStoredPaymentCardResult(
    @SerializedName("message") val message: String?,
    @SerializedName("messageCode") val messageCode: String?,
    @SerializedName("success") val success: Boolean?,
    @SerializedName("userMessage") val userMessage: String?,
)
