/*
 * Gson request body whose single exposed field is the phone number.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendSmsOtpRequest(
    @Expose
    @SerializedName("phone")
    val phone: String,
)
