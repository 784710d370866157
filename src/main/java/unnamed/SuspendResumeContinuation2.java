/*
 * Continuation state for DataInitializerWrapper.updateData. On resume it stores the result, sets
 * the sign bit of label and re-enters updateData with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public UpdateRequest L$3;
    public DataRecord L$4;
    public Object result;
    public int label;
    public final DataInitializerWrapper owner;

    public SuspendResumeContinuation2(DataInitializerWrapper dataInitializerWrapper, Continuation continuation) {
        super(continuation);
        this.owner = dataInitializerWrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateData(null, this);
    }
}
