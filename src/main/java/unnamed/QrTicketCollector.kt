/*
 * Collects the view model's passiveTickets flow into a QrTicketFlowCollector for the fragment. It
 * suspends for the life of the collection and never returns normally.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel
import kotlinx.coroutines.CoroutineScope

class QrTicketCollector(
    private val owner: QrTicketFragment
) {

    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        val viewModel: QrTicketViewModel = owner.viewModel

        viewModel.passiveTickets.collect(QrTicketFlowCollector(owner, 1))
    }
}
