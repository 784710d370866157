package unnamed

class QrTicketStateCollector(
    private val activity: ActiveQrTicketFragment
) {
    /** The ticket events that [collect] reads: the view model's events. */
    val getQrTicketFlow get() = activity.viewModel.events

    suspend fun collect() {
        // Events go to QrTicketEventsCollector, with type 1 and this fragment.
        activity.viewModel.events.collect(
            QrTicketEventsCollector(activity, 1)
        )
    }
}
