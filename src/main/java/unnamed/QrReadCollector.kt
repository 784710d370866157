package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards one event. The scope argument is unused.
 */
class QrReadCollector(
    private val viewModel: QrReadViewModel,
    private val event: QrReadEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.sendEvent(event)
    }
}
