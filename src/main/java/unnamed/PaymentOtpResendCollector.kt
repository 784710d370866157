package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

// Requests a new OTP and forwards a failure to the view model's error flow.
class PaymentOtpResendCollector(
    private val viewModel: PaymentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resender = viewModel.accountChecker.checker
        val token = resender.token
        // Suspends until OtpResendCallback resumes the continuation. A second resume throws
        // IllegalStateException.
        val result = suspendCoroutine<ApiResult<Any?>> { continuation ->
            resender.resendOtp(token, OtpResendCallback(continuation))
        }
        // Success does nothing here. Only an error reaches the screen, as ResendOtpFailed.
        when (result) {
            is ApiError -> viewModel.paymentEvents.emitEvent(PaymentMessages.ResendOtpFailed)
            is ApiSuccess<*> -> Unit
        }
    }
}
