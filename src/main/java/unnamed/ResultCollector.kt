package unnamed

suspend fun ApplicationQueryFragment.observeEvents() {
    // Suspends until toastEvents completes or the calling coroutine is cancelled.
    viewModel.toastEvents.collect {
        // A failed query: the server's message (no application found...).
        if (it is DataState<*>) baseActivity()?.showErrorMessage(getString(com.evsaro.coreapp.R.string.error), it.value.toString())
    }
}
