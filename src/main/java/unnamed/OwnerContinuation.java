/*
 * Carries a suspended disableTicket call on one repository; each time it is resumed it records the
 * incoming result, flags the state, and calls disableTicket again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {

    public final NfcTicketSyncRepository owner;
    /**
     * Overwritten by invokeSuspend before each re-entry into disableTicket.
     */
    public Object result;
    public int resumeState;
    public NfcTicketSyncRepository callerState;


    public OwnerContinuation(NfcTicketSyncRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption.
        this.resumeState |= Integer.MIN_VALUE;
        return NfcTicketSyncRepository.disableTicket(this.owner, null, this);
    }
}
