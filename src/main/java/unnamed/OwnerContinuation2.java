/*
 * Continuation frame for ApiRepository2.getFinancialTransactions. On resume it stores the result,
 * sets the sign bit of label and calls that method again with itself, so the method can tell that
 * it is resuming rather than starting.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation2 extends cd0 {
    public int label;
    public final ApiRepository2 owner;
    public Object result;

    public OwnerContinuation2(ApiRepository2 apiRepository2, Continuation continuation) {
        super(continuation);
        this.owner = apiRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFinancialTransactions(null, this);
    }
}
