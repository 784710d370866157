package unnamed

/**
 * Collects the forgot-password view model's events into the fragment's collector.
 */
class ForgotPasswordCollector(private val host: ForgotPasswordWithPhoneFragment) {

    /**
     * Suspends until the events stream completes or the calling coroutine is cancelled.
     */
    suspend fun collectEvents(){
        host.viewModel.events.collect(StateCollector(host, 9))
    }
}
