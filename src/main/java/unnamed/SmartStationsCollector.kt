/*
 * Collects viewModel.stationsFlow, suspending until the flow completes or the caller is cancelled.
 */
package unnamed

private suspend fun SmartStationsFragment.smartStationsCollector() {
    viewModel.stationsFlow.collect(stationsFlowCollector(1))
}
