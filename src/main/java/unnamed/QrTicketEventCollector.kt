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
            PassiveTicketsState.Empty, QrTicketErrorState -> binding.showTicketsFound(false)
            PassiveTicketsState.Loaded -> binding.showTicketsFound(true)
            else -> Unit
        }
    }
}

/** A QR ticket tab (used or active) shows either its list of tickets or the not-found text. */
internal fun PassiveQrTicketBinding.showTicketsFound(found: Boolean) {
    if (found) {
        notFoundErrorText.gone()
        ticketListRecycler.visible()
    } else {
        notFoundErrorText.visible()
        ticketListRecycler.gone()
    }
}
