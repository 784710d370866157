/*
 * Resumption frame for TransitDataRepository.fetchActiveStations. invokeSuspend stores the result,
 * sets the sign bit of label to mark a resume, and calls fetchActiveStations again with this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final TransitDataRepository repository;

    public SuspendStateContinuation(TransitDataRepository transitDataRepository, Continuation continuation) {
        super(continuation);
        this.repository = transitDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchActiveStations(this);
    }
}
