/*
 * Gson-serialized request body pairing a phone number with application and device identifiers.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PhoneVerificationRequest(
    @SerializedName("Phone") val phone: String,
    @SerializedName("ApplicationId") val applicationId : String,
    @SerializedName("DeviceId") val deviceId : String
)
