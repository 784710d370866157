/*
 * Runs the checker's 3D validation on the web view and suspends until ValidationCallback resumes
 * it. A success reports code "0" with its transaction id and posts CommitSuccess. A failure
 * reports its error code and message and posts its info. paymentEvents gets
 * runSuspendingWithFlag(false) both before and after the branch.
 */
package unnamed

import pelriren.masterpass.attributes.MasterPassWebView
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PaymentViewModel.threeDsValidationFlow(
    webView: MasterPassWebView
)  {
    val checker = accountChecker.checker
    // If the calling coroutine is cancelled, this wait is cancelled too.
    val result = suspendCancellableCoroutine<ValidationResult> { continuation ->
        checker.validateTransaction3D(webView, ValidationCallback(continuation, checker))
    }
    paymentEvents.runSuspendingWithFlag(false)
    when (result) {
        is ValidationSuccess -> {
            handlePaymentResult(true, "0", "3D_VALIDATION_SUCCESS", result.transactionId)
            paymentEvents.runSuspendingWithValue(PaymentMessages.CommitSuccess)
        }
        is FailureResult -> {
            handlePaymentResult(false, result.errorCode, result.errorMessage, null)
            paymentEvents.runSuspendingWithValue(result.info)
        }
        is UserVerifyResult -> {
            print("")
        }
    }
    paymentEvents.runSuspendingWithFlag(false)
}
