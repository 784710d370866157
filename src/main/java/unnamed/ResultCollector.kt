package unnamed

suspend fun ApplicationQueryFragment.observeEvents() {
    // Suspends until toastEvents completes or the calling coroutine is cancelled.
    viewModel.toastEvents.collect { }
}
