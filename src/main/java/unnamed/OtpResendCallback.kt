package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import pelriren.masterpass.interfaces.ResendOtpListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult

/**
 * The Masterpass OTP resend's listener: resumes [continuation] once, with a [Success] when a new
 * OTP was sent, else an [ApiError] holding the service's description.
 */
class OtpResendCallback(
    private val continuation: Continuation<ApiResult<Any?>>
) : ResendOtpListener {

    override fun onSuccess(result: ServiceResult?) {
        continuation.resume(Success(result))
    }

    override fun onServiceError(error: ServiceError?) {
        continuation.resume(ApiError(Exception(error?.responseDesc.orEmpty())))
    }

    override fun onInternalError(error: InternalError?) {
        continuation.resume(ApiError(Exception(error?.errorDesc.orEmpty())))
    }
}
