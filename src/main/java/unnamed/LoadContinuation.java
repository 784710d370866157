/*
 * Coroutine continuation for VirtualCardRepository.load that saves the resumed result and
 * re-enters load with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VirtualCardRepository owner;

    public LoadContinuation(VirtualCardRepository virtualCardRepository, Continuation continuation) {
        super(continuation);
        this.owner = virtualCardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under Kotlin's state-machine convention, the sign bit on label flags this as a resumed
        // call when load runs again.
        this.label |= Integer.MIN_VALUE;
        return VirtualCardRepository.load(this.owner, null, this);
    }
}
