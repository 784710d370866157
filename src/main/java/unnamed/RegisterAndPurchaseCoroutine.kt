/*
 * Registers a card with MasterPass and pays in one step, then reports the outcome to the payment
 * view model. The shared checker is switched to REGISTER_AND_PURCHASE, its callback-based
 * registerAndPurchase call is turned into a suspension, and the RegisterResult it yields is
 * handled by type. A success shows the token and emits a success state, a verify-user result
 * passes its registration result on, and a purchase failure either starts a token status check or
 * shows the error.
 */
package unnamed

import android.widget.CheckBox
import androidx.lifecycle.viewModelScope
import pelriren.masterpass.attributes.MasterPassEditText
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Kartı MasterPass'e kaydedip ödemeyi yapar ve sonucu ödeme durumuna yansıtır.
 */
suspend fun registerAndPurchaseCoroutine(
    savePaymentCheckbox: CheckBox,
    cardNumber: MasterPassEditText,
    cvvNumber: MasterPassEditText,
    viewModel: PaymentViewModel,
    amount: String,
) {
    val orderId = viewModel.paymentRequest().merchantCode
    viewModel
        .masterPassChecker
        .checker
        .apply {
            masterPassOperationType = RegistrationType.REGISTER_AND_PURCHASE
        }
        .also { checker ->
            val merchantId = checker.merchantId()

            // The coroutine stays suspended until RegisterAndPurchaseCallback resumes it with a
            // result, and cancelling the caller cancels this wait.
            val result =
                suspendCancellableCoroutine<RegisterResult> { continuation ->
                    viewModel.cardInfo.run {
                        // Expiry month and year are read from viewModel.cardInfo as strings, and
                        // toInt throws NumberFormatException if either is not a whole number.
                        checker.registerAndPurchase(
                            merchantId,
                            cardNumber,
                            expiryMonth.toInt(),
                            expiryYear.toInt(),
                            orderId,
                            amount,
                            cardId,
                            checker.gateway,
                            savePaymentCheckbox,
                            RegisterAndPurchaseCallback(continuation, checker)
                        )
                    }
                }

            when (result) {
                is SuccessResult3 -> {
                    viewModel.showRegisterResult(
                        true,
                        "0",
                        "REGISTER_AND_PURCHASE_SUCCESS",
                        result.token
                    )
                    viewModel.paymentEvents.runSuspendingWithValue(PaymentUiState.Success)
                    viewModel.paymentEvents.runSuspendingWithFlag(false)
                }
                is VerifyUserResult -> {
                    // Unlike the other branches, this one leaves the flag on paymentEvents
                    // unchanged.
                    viewModel.paymentEvents.runSuspendingWithValue(result.registrationResult)
                }
                is PurchaseFailure -> {
                    if (result.code == "1080") {
                        // Code 1080 launches checkTokenStatus on the IO dispatcher without waiting
                        // for it, and the error and the cleared flag below are still emitted.
                        viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                            checkTokenStatus(
                                savePaymentCheckbox,
                                cardNumber,
                                cvvNumber,
                                viewModel,
                                amount
                            )
                        }
                    } else {
                        viewModel.showRegisterResult(false, result.code, result.message, null)
                    }
                    viewModel.paymentEvents.runSuspendingWithValue(result.error)
                    viewModel.paymentEvents.runSuspendingWithFlag(false)
                }
            }
        }
}
