/*
 * Continuation object for the suspending VirtualCardRepository.fetchParameters: it keeps the
 * resumed result and state label, and invokeSuspend re-enters fetchParameters with itself so the
 * function can continue from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchParametersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VirtualCardRepository repository;

    public FetchParametersContinuation(VirtualCardRepository virtualCardRepository, Continuation completion) {
        super(completion);
        this.repository = virtualCardRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the suspending function's state machine
        label |= Integer.MIN_VALUE;
        return VirtualCardRepository.fetchParameters(this.repository, this);
    }
}
