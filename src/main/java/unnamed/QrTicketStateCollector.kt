package unnamed

class QrTicketStateCollector(
    private val activity: ActiveQrTicketFragment
) {
    suspend fun collect() {
        // Events go to QrTicketEventsCollector, with type 1 and this fragment.
        activity.viewModel.events.collect(
            QrTicketEventsCollector(activity, 1)
        )
    }
}
