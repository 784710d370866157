/*
 * Runs a StoredPaymentCardsCollector for the activity whenever it is at least STARTED.
 * repeatOnLifecycle restarts the collector on each return to STARTED and cancels it when the
 * activity stops.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity
import kotlinx.coroutines.CoroutineScope

internal class PaymentCardsCollectLambda(
    private val activity: StoredPaymentCardsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            repeatOnLifecycle(Lifecycle.State.STARTED, StoredPaymentCardsCollector(this@with))
        }
    }

}
