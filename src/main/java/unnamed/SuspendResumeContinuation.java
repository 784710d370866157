package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiRepository2 this$0;

    public SuspendResumeContinuation(ApiRepository2 apiRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = apiRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the frame as resumed, so createTransactionGuest continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createTransactionGuest(null, this);
    }
}
