/*
 * Continuation for the suspending tp.E call. On resume it records the result, sets label's sign
 * bit and re-enters tp.E. A finished value is wrapped in e40, while the COROUTINE_SUSPENDED marker
 * is passed through unwrapped.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends cd0 {
    public int label;
    public final tp owner;
    public Object result;

    public ResultContinuation(tp owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object routeSchedule = tp.E(this.owner, this);
        return routeSchedule == de0.COROUTINE_SUSPENDED
                ? routeSchedule
                : new e40(routeSchedule);
    }
}
