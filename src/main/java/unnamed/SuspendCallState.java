/*
 * Continuation for the repository's delivery-date call. Each resumption stores the incoming
 * result, sets the top bit of resultFlags and re-enters that call with this object as its
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallState extends ContinuationImpl {
    public int resultFlags;
    public Object input;
    public final ApiRepository2 owner;

    public SuspendCallState(ApiRepository2 repositoryService, Continuation continuation) {
        super(continuation);
        this.owner = repositoryService;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits unchanged.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.getCardApplicationDeliveryDate(null, this);
    }
}
