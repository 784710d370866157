/*
 * Holds the continuation state for a suspending AuthRepository call: on resumption it stores the
 * result, sets the sign bit of label, and calls owner.execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends BaseContinuation {

    public Object result;
    public int label;

    public final AuthRepository owner;

    public SuspendContinuation3(final AuthRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
