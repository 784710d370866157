package unnamed

/** Coroutine body: collects the active tickets into [ActiveTicketsObserver]. */
internal suspend fun collectQrTickets(activeQrTicketFragment: ActiveQrTicketFragment) {
    // Suspends until the flow ends or the calling coroutine is cancelled.
    activeQrTicketFragment.viewModel.activeTickets.collect(ActiveTicketsObserver(activeQrTicketFragment, 0))
}
