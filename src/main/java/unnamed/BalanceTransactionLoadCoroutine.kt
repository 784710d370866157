package unnamed

import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionViewModel
import kotlinx.coroutines.withContext

/**
 * Loads the card history of the current city and, if there is any, processes it.
 */
private suspend fun BalanceTransactionLoadCoroutine(viewModel: BalanceTransactionViewModel) {
    // This query runs on the caller's dispatcher. Only the processing below moves to io.
    val historyList =
        viewModel.nfcRepository.queryHistoryDao.getHistoryByType(
            CardType2.CARD,
            viewModel.nfcRepository.appPreferences.cityCode
        )

    // An empty history returns without calling the emitter.
    if (historyList.isNotEmpty()) {
        // Process the history on the io dispatcher
        withContext(viewModel.dispatchers.io()) {
            BalanceTransactionEmitter(viewModel, historyList)
        }
    }
}
