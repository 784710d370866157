package unnamed

/**
 *
 * Coroutine qr ticket toplayici
 *
 */
internal suspend fun QrTicketFragment.collectTickets() {
    // Suspends until the flow ends or the caller is cancelled.
    viewModel.events.collect(QrTicketEventCollector(this, 0))
}
