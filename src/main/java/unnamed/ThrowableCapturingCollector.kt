package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Records a failure thrown by the downstream collector before rethrowing it.
class ThrowableCapturingCollector<T>(
    private val delegate: FlowCollector<T>,
    private val errorHolder: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            delegate.emit(value)
        } catch (t: Throwable) {
            // Only the latest failure is kept; rethrowing sends the same exception on upstream.
            errorHolder.element = t
            throw t
        }
    }
}
