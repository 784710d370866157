/*
 * When the repository reports an active card, sends a VirtualCardEvent carrying that card's id to
 * the view model's event channel. Otherwise it sends nothing.
 */
package unnamed

import com.evsaro.baseapp.ui.common.connection.ConnectionErrorViewModel

class ConnectionErrorCollector(private val viewModel: ConnectionErrorViewModel) {
    suspend fun run() {
        if ((viewModel.repository as VirtualCardRepository).getActiveCard() != null) {
            val cardId = (viewModel.repository as VirtualCardRepository).getActiveCardId()
            val virtualCardEvent = VirtualCardEvent(cardId)
            runSuspendingWithValue(viewModel.eventChannel, virtualCardEvent)
        }
    }
}
