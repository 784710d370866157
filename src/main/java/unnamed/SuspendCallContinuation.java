/*
 * Resumption frame for the repository's fetchBusRealTimeData suspend call; on resume it stores the
 * result, sets the label's sign bit and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final TransitDataRepository owner;

    public SuspendCallContinuation(TransitDataRepository repository, Continuation completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming, so the method can tell this call from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBusRealTimeData(null, this);
    }
}
