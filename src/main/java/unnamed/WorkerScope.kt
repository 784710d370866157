package unnamed

import androidx.work.ListenableWorker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Coroutine context element naming the worker whose doWork the coroutine runs. */
class WorkerScope(val worker: ListenableWorker) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<WorkerScope>
}
