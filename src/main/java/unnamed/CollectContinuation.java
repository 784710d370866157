/*
 * Continuation state for resuming WrappedFlow.collect: invokeSuspend stores the resumed value,
 * sets the sign bit of label to mark a resumption, and re-enters collect with a null collector and
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationBase {
    public CollectorHandle flow;
    public int label;
    public Object result;
    public final WrappedFlow source;

    public CollectContinuation(WrappedFlow source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
