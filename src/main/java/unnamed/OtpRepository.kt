package unnamed

import retrofit2.awaitResponse

/**
 * The SMS code calls of the OTP screen: check the code the user typed, and send a new code. The
 * same two calls stand in the merged CompatHelper (its AppApiService kind).
 */
class OtpRepository(val api: AppApiService) {

    /** Succeeds with [ApprovedResult] true only when the server approved the code. */
    suspend fun checkApprovedPhone(body: ApprovedSmsCodeRequest): Result<ApprovedResult> {
        val response = api.approvedPhoneBySmsCode(body).awaitResponse()
        return if (response.body()?.statusCode == 200) {
            val result = response.body()?.approvedSmsCodeResult
            if (result?.approved == true) Success(ApprovedResult(true)) else Success(ApprovedResult(false))
        } else {
            response.getErrorResult()
        }
    }

    /** Succeeds with the send result and the server's message. */
    suspend fun resendOtpSms2(q: ResendSmsOtpRequest): Result<ResendSmsOtpResult> {
        val response = api.resendOtpSms(q).awaitResponse()
        val otpResult = response.body()?.result
        return if (otpResult != null) Success(otpResult, response.body()?.message ?: "")
        else response.getErrorResult()
    }
}

/** Whether the SMS code was approved. */
data class ApprovedResult(val data: Boolean)
