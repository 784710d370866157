/*
 * Fetches top-up commissions from the card info repository and stores the list on the view model.
 * A non-empty list also sets the allowed amount range. An error result, or a null or empty list,
 * emits an error state carrying Empty.
 */
package unnamed

import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectViewModel

class CardLoadBalanceLoader(private val viewModel: CardLoadBalanceSelectViewModel) {

    suspend fun load() {
        when (val obj2 = viewModel.cardInfoRepository.getTopUpCommission()) {
            is ErrorResult3 -> viewModel.uiState.emit(
                ErrorResult2(
                    Empty
                )
            )
            is Success -> {
                viewModel.topUpCommissions.value = obj2.data as List<TopUpCommissionResult>?
                val list: List<TopUpCommissionResult>?
                list = obj2.data as List<TopUpCommissionResult>?
                if (!list.isNullOrEmpty()) {
                    // The range covers every entry: for example, entries with max 500 and 1000 and
                    // min 10 and 50 give maxAmount 1000 and minAmount 10.
                    viewModel.maxAmount = list.maxOf { it.maxAmount }
                    viewModel.minAmount = list.minOf { it.minAmount }
                } else {
                    viewModel.uiState.emit(
                        ErrorResult2(
                            Empty
                        )
                    )
                }
            }
        }
    }
}
