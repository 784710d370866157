/*
 * Continuation for CardReader.readCard that keeps a flowRef field. On resume it stores the result,
 * sets the sign bit of stateFlags and calls readCard again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallState2 extends BaseContinuation {
    public CardReader flowRef;
    public final CardReader owner;
    public Object result;
    public int stateFlags;

    public SuspendCallState2(CardReader cardReader, Continuation continuation) {
        super(continuation);
        this.owner = cardReader;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.readCard(this);
    }
}
