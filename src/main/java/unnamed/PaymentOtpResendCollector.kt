package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

// Requests a new OTP and forwards a failure to the view model's error flow.
class PaymentOtpResendCollector(
    private val viewModel: PaymentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resender = viewModel.otpHolder.resender
        val token = resender.token
        // Suspends until OtpResendCallback resumes the continuation. A second resume throws
        // IllegalStateException.
        val result = suspendCoroutine<ApiResult> { continuation ->
            resender.resendOtp(token, OtpResendCallback(continuation, resender))
        }
        // Success does nothing here. Only an error reaches errorFlow.
        when (result) {
            is ApiError -> sendEvent(viewModel.errorFlow, result.error)
            is ApiSuccess -> Unit
        }
    }
}
