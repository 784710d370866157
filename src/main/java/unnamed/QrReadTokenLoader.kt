package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel
import com.evsaro.logger.Logger
import kotlinx.coroutines.CoroutineScope

internal suspend fun QrReadTokenLoader(coroutineScope: CoroutineScope, viewModel: QrReadViewModel, callback: String) {
    StateFlowHelper.runSuspendingWithFlag(viewModel.events, true)
    val result = viewModel.virtualCardRepository.getTokenId(callback)
    // Any result type other than these two returns without clearing the flag set above.
    when (result) {
        is TokenFailure -> {
            // Failure clears the QR value, so a stale code is not left showing.
            viewModel.paymentState.value = null
            StateFlowHelper.runSuspendingWithFlag(viewModel.events, false)
        }
        is TokenSuccess -> {
            val token = result.data as VirtualCardToken?
            token?.token?.takeIf { it.isNotEmpty() }?.let {
                viewModel.paymentState.value = token!!.qrValue
                // The token itself is masked in the log line.
                Logger.logInfo(coroutineScope, "QrReadViewModel", "getTokenId using token : ***")
            } ?: StateFlowHelper.runSuspendingWithValue(viewModel.events, Category.EmptyToken)
            StateFlowHelper.runSuspendingWithFlag(viewModel.events, false)
        }
        else -> {
        }
    }
}
