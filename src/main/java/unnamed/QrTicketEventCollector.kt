package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The used (passive) tickets tab's reading of the shared QR ticket events: an empty list or a
 * failed fetch shows the not-found text, a loaded list shows the list. [kind] is the tab's case
 * number as its callers pass it.
 */
class QrTicketEventCollector(
    private val fragment: QrTicketFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val binding = fragment.binding ?: return
        when ((value as? DataState<*>)?.data) {
            PassiveTicketsState.Empty, QrTicketErrorState -> {
                binding.notFoundErrorText.visible()
                binding.ticketListRecycler.gone()
            }
            PassiveTicketsState.Loaded -> {
                binding.notFoundErrorText.gone()
                binding.ticketListRecycler.visible()
            }
            else -> Unit
        }
    }
}
