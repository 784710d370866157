/*
 * Sends a list of balance transaction items to the view model by calling emit on its
 * resultChannel, suspending for as long as that emit does.
 */
package unnamed

import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionViewModel

private suspend fun BalanceTransactionEmitter(
	viewModel: BalanceTransactionViewModel, data: List<BalanceTransaction.Item>
) {
	viewModel.resultChannel.emit(data)
}
