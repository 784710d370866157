package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The active tickets tab's reading of the shared QR ticket events: an empty list or a failed
 * fetch shows the not-found text, a loaded list shows the list. [kind] is the tab's case number as
 * its callers pass it.
 */
class QrTicketEventsCollector(
    private val fragment: ActiveQrTicketFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val binding = fragment._binding ?: return
        when ((value as? DataState<*>)?.data) {
            ActiveTicketsState.Empty, QrTicketErrorState -> binding.showTicketsFound(false)
            ActiveTicketsState.Loaded -> binding.showTicketsFound(true)
            else -> Unit
        }
    }
}
