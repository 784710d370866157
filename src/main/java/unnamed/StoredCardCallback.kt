package unnamed

import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity

/**
 * The stored payment cards screen's dialogs: 1 (card deleted) only closes the dialog; 2 (error)
 * and 3 (no stored card) close the screen, as there is nothing to show.
 */
class StoredCardCallback(private val activity: StoredPaymentCardsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2 || kind == 3) activity.finish()
    }
}
