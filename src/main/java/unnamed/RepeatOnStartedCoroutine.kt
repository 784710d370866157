/*
 * While the fragment is at least STARTED, collects the view model's transaction state and rebuilds
 * the list adapter on each emission.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

suspend fun FinancialTransactionsFragment.startCollectingUi() {
    // Collection stops below STARTED and restarts on the next start; the call suspends until the
    // lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.state.collect { transactions ->
                binding.list.adapter = TransactionAdapter(transactions.orEmpty(), OnTransactionClickListener(this@startCollectingUi))
            }
        }
    }
}
