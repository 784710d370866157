/*
 * Fetches operators and sends the outcome into the view model's result channel: GreenPayError with
 * the message, empty if null, or GreenPayOperators.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayViewModel

internal suspend fun greenPayResultCollector(
    viewModel: GreenPayViewModel
) {
    when (val result = viewModel.greenPayRepository.fetchOperators()) {
        is ApiResult.Error -> runSuspendingWithValue(viewModel.resultChannel, GreenPayError(result.error.message.orEmpty()))
        is ApiResult.Success -> runSuspendingWithValue(viewModel.resultChannel, GreenPayOperators(result.value!!))
    }
}
