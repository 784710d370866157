package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class QrReadCardLoader(private val viewModel: QrReadViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val card =
            viewModel.virtualCardRepository.getCachedPass()
        // With no stored card the card-not-fetched event is sent and cardState stays unchanged.
        if (card == null) {
            viewModel.events.runSuspendingWithValue(QrReadRequest.CARD_NOT_FETCHED)
        } else {
            viewModel.cardState.update {
                card
            }
        }
    }
}
