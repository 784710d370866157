package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity
import kotlinx.coroutines.launch

/**
 * The stored payment cards screen's dialogs: 1 (card deleted) loads the cards again, without the
 * deleted one; 2 (error) and 3 (no stored card) close the screen, as there is nothing to show.
 */
class StoredCardCallback(private val activity: StoredPaymentCardsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2 || kind == 3) activity.finish()
        else activity.viewModel.viewModelScope.launch(block = PaymentCardsLoader(activity.viewModel))
    }
}
