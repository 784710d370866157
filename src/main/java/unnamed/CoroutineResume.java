/*
 * Continuation for ApiRepository2.checkBalanceNotifier. invokeSuspend stores the result and sets
 * label's sign bit to mark a resume, then re-enters that method with this object so it continues
 * from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineResume extends cd0 {
    public int label;
    public Object result;
    public final ApiRepository2 repository;

    public CoroutineResume(ApiRepository2 repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkBalanceNotifier(null, this);
    }
}
