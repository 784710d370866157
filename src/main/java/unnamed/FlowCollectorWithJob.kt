/*
 * Flow collector that cancels and awaits the previous handler job before starting a job for each
 * new value, so only the latest value's transform keeps running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FlowCollectorWithJob<T>(
    private val jobHolder: DetailHolder,
    private val scope: CoroutineScope,
    private val handler: ScopedFlowSource,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        jobHolder.job?.let { previousJob ->
            previousJob.cancel()
            previousJob.join()
        }

        // UNDISPATCHED runs the transform at once in the caller's thread until it first suspends.
        jobHolder.job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            handler.transform(collector, value)
        }
    }

}
