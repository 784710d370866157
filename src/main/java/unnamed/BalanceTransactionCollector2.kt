/*
 * Collects the view model's balance transactions into a BalanceTransactionsObserver only while the
 * activity is at least STARTED, restarting collection on each return.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity

internal suspend fun BalanceTransactionActivity.`collectBalanceTransactions`() {
	repeatOnLifecycle(Lifecycle.State.STARTED) {
		val observer = BalanceTransactionsObserver(this@collectBalanceTransactions)
		viewModel.balanceTransactions.collect(observer)
	}
}
