/*
 * Gson model for an OTP resend reply: a send-success flag that defaults to false, plus an optional
 * TranGuid value.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendSmsOtpResult (

    @Expose
    @SerializedName("IsSendSuccess")
    val isSendSuccess: Boolean = false,

    @Expose
    @SerializedName("TranGuid")
    val tranGuid: String? = null
)
