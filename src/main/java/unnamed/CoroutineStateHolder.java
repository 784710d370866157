/*
 * Saves a resumed result and re-enters ApiRepository2.getCardApplicationQuery with a null first
 * argument and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineStateHolder extends ContinuationImpl {
    public final ApiRepository2 owner;
    public Object result;
    public int label;

    public CoroutineStateHolder(
            ApiRepository2 apiRepository2,
            Continuation continuation) {
        super(continuation);
        this.owner = apiRepository2;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.result = arg1;
        // Sets the sign bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;

        return this.owner.getCardApplicationQuery(
                null,
                this);
    }
}
