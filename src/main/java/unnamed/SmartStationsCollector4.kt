/*
 * Suspends while the owner's stations state flow is collected by ResultCollector2 with kind 1.
 */
package unnamed

class SmartStationsFragment4(private val owner: SmartStationsFragment) {
	suspend fun collectState() {
		with(owner) {
			viewModel.stationsState.collect(ResultCollector2(this, 1))
		}
	}
}
