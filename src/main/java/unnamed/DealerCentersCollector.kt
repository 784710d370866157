package unnamed

/**
 * Collects the dealer center items of the fragment's view model for as long as the calling scope is active.
 */
class DealerCentersCollector(private val owner: DealerCentersFragment) {
    /**
     * Returns only when items completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        owner.viewModel.items.collect(DealerCentersCollector6(owner, 0))
    }
}
