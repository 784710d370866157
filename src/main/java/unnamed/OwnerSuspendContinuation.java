/*
 * Continuation for the suspending ApiRepository2.getRouteSchedule call. On resume it stores the
 * result, sets the sign bit of label so the call sees a resumed frame rather than a fresh call,
 * and re-enters getRouteSchedule with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerSuspendContinuation extends cd0 {
    public int label;
    public final ApiRepository2 owner;
    public Object result;

    public OwnerSuspendContinuation(ApiRepository2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRouteSchedule(null, this);
    }
}
