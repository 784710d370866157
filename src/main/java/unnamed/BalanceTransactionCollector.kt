package unnamed

import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import kotlinx.coroutines.CoroutineScope

// Collects the balance transaction results for the activity; the collection never completes.
class BalanceTransactionCollector(
    private val activity: BalanceTransactionActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each result goes to a collector built with argument 0. This suspends until the scope is
        // cancelled.
        activity.viewModel.resultChannel.collect(BalanceTransactionFlowCollector(activity, 0))
    }
}
