/*
 * Holds the saved state of a suspended VirtualCardRepository.processPayment call and re-enters
 * that function when it resumes. The l$ fields keep locals across the suspension, and label
 * records where execution continues.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation
extends ContinuationImpl {
    public VirtualCardRepository l$0;
    public PaymentRequest l$1;
    public PaymentSession l$2;
    public Object result;
    public int label;
    public final VirtualCardRepository this$0;

    public ResumeContinuation(VirtualCardRepository virtualCardRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = virtualCardRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks the label, so processPayment treats this continuation as a
        // resumption of its own call rather than a new call.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the real values are recovered from this continuation's
        // saved fields.
        return VirtualCardRepository.processPayment(this.this$0, null, null, this);
    }
}
