/*
 * Runs one payment status request for PaymentDirectViewModel: it raises the loading flag on
 * suspendChannel, fetches the result, then reacts by type. An ErrorResult posts an ErrorMessage
 * with the exception message, or an empty string if there is none. A Success emits its data on
 * eventChannel. Both of these then lower the flag, and any other result sends nothing further.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectViewModel

class PaymentDirectStatusCollector(
    private val viewModel: PaymentDirectViewModel
) {
    suspend fun collect() {
        StateFlowHolder.runSuspendingWithFlag(viewModel.suspendChannel, isLoading = true)
        when (val new = (viewModel.resources as ResourceRepository).fetchResult() as RequestResult) {
            is ErrorResult -> {
                val exception = new.exception
                StateFlowHolder.runSuspendingWithValue(
                    viewModel.suspendChannel,
                    ErrorMessage(exception.message ?: "")
                )
                StateFlowHolder.runSuspendingWithFlag(viewModel.suspendChannel, isLoading = false)
            }
            is Success -> {
                viewModel.eventChannel.emit(new.data)
                StateFlowHolder.runSuspendingWithFlag(viewModel.suspendChannel, isLoading = false)
            }
            else -> {}
        }
    }
}
