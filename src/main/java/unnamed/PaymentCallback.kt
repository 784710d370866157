package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentActivity

/**
 * The payment screen's dialog buttons (StateCollector branch 14): 1 (invalid user, "validation")
 * and 8 (link the Masterpass account, "yes") go on with the payment; 2 (invalid user dismissed),
 * 3 (payment information did not come), 4 (phone number not valid) and 5 (an error occurred)
 * close the screen; 6 (card deleted) and 9 (account not linked) only close the dialog.
 */
class PaymentCallback(private val activity: PaymentActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 8 -> activity.viewModel.continuePayment()
            2, 3, 4, 5 -> activity.finish()
        }
    }
}
