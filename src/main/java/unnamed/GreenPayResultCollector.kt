package unnamed

import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayViewModel

/**
 * A null error message becomes an empty string. A Success with a null value throws at the !!
 * operator.
 */
suspend fun greenPayResultCollector(
    viewModel: GreenPayViewModel
) = when (val result = viewModel.greenPayRepository.fetchOperators()) {
    is ApiResult.Error -> emitValue(viewModel.resultChannel, ErrorMessage(result.error.message.orEmpty()))
    is ApiResult.Success -> emitValue(viewModel.resultChannel, OperatorsLoaded(result.value!!))
}
