package unnamed

import android.widget.CheckBox
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import pelriren.masterpass.attributes.MasterPassEditText

/**
 * The payment's Masterpass session ran out (answer 1080 to a register-and-purchase): a new session
 * is opened on the backend (Payment/MasterpassToken) and the payment with the new card is tried
 * again in it; without one the screen says the session expired.
 */
suspend fun checkTokenStatus(
    savePaymentCheckbox: CheckBox,
    cardNumber: MasterPassEditText,
    cvvNumber: MasterPassEditText,
    viewModel: PaymentViewModel,
    amount: String,
) {
    val token = MasterPassTokenFetcher(viewModel).fetch()
    if (token?.result == null) {
        viewModel.paymentEvents.emitEvent(PaymentMessages.TokenExpired)
        return
    }
    viewModel.masterPassToken = token
    registerAndPurchaseCoroutine(savePaymentCheckbox, cardNumber, cvvNumber, viewModel, amount)
}
