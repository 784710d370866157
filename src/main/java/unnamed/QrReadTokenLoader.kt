/*
 * Fetches a token for the given callback and turns it into an 820 by 820 QR bitmap on the view
 * model. An empty or missing token sends Category.EmptyToken instead. An error clears the bitmap.
 * Result types other than ErrorResult and Success leave the flag set to true.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel
import com.evsaro.logger.Logger
import kotlinx.coroutines.CoroutineScope

internal suspend fun QrReadTokenLoader(coroutineScope: CoroutineScope, viewModel: QrReadViewModel, callback: String) {
    runSuspendingWithFlag(viewModel.events, true)
    val result = viewModel.virtualCardRepository.getTokenId(callback)
    when (result) {
        is ErrorResult -> {
            viewModel.qrCodeBitmap.value = null
            runSuspendingWithFlag(viewModel.events, false)
        }
        is ApiResult.Success<*> -> {
            val token = result.data as VirtualCardToken?
            token?.token?.takeIf { it.isNotEmpty() }?.let {
                viewModel.qrCodeBitmap.value = QrCodeEncoder.encode(token!!.qrValue, 820, 820)
                // The log line carries a fixed mask instead of the token value.
                Logger.logInfo(coroutineScope, "QrReadViewModel", "getTokenId using token : ***")
            } ?: runSuspendingWithValue(viewModel.events, Category.EmptyToken)
            runSuspendingWithFlag(viewModel.events, false)
        }
        else -> {
        }
    }
}
