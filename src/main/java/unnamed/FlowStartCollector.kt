/*
 * Runs SmartStationsCollectBlock for the fragment, tied to its STARTED lifecycle state.
 */
package unnamed

internal class FlowStartCollector(private val fragment: SmartStationsFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(LifecycleState2.STARTED, SmartStationsCollectBlock(fragment))
    }
}
