/*
 * Runs a MasterPass direct purchase for the chosen card and turns the callback result into
 * view-model updates and payment events. The SDK callback is bridged into this coroutine through a
 * cancellable suspension that a DirectPurchaseContinuationListener resumes.
 */
package unnamed

import android.widget.CheckBox
import pelriren.masterpass.attributes.MasterPassEditText
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PaymentPurchaseSuspendLambda(model: PaymentViewModel, cardToken: String, firstInput: MasterPassEditText, secondInput: MasterPassEditText, checkBox: CheckBox) {
    val checker = model.masterPassRepository.client
    val token = model.paymentDetails().value
    // Suspends until the listener resumes the continuation; cancelling the coroutine cancels this
    // wait.
    val result = suspendCancellableCoroutine<PurchaseResult> { continuation ->
        val purchaseType = PurchaseType.DIRECT_PURCHASE
        // Set before directPurchase so the client records which operation the callback belongs to.
        checker.purchaseType = purchaseType
        val userId = checker.generateToken()
        val cardInfo = model.cardInfo
        val userCardId = cardInfo.userCardId.toInt()
        val cardIndex = cardInfo.cardIndex.toInt()
        val listener = DirectPurchaseContinuationListener(continuation, checker)
        checker.directPurchase(userId, firstInput, userCardId, cardIndex, token, cardToken, checker.accountId, 0, "", "", cardInfo.reference, secondInput, checkBox, listener)
    }
    // Failure reports its code and message and then emits its own event. Success reports code "0"
    // with the output, emits PURCHASE_COMPLETED, then a false flag. A verify-user result only
    // emits VERIFY_USER. Any other result returns without emitting.
    when (result) {
        is PurchaseFailure -> {
            model.handlePurchaseResult(purchaseSuccess = false, resultCode = result.code, result.message, output = null)
            model.paymentEvents.runSuspendingWithValue(result.event)
        }
        is SuccessResult3 -> {
            model.handlePurchaseResult(purchaseSuccess = true, resultCode = "0", resultMessage = "REGISTER_AND_PURCHASE_SUCCESS", output = result.output)
            model.paymentEvents.runSuspendingWithValue(markerType.PURCHASE_COMPLETED)
            model.paymentEvents.runSuspendingWithFlag(false)
        }
        is VerifyUserResult -> {
            model.paymentEvents.runSuspendingWithValue(markerType.VERIFY_USER)
        }
        else -> {
            return
        }
    }
}
