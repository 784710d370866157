/*
 * Continuation frame for VirtualCardRepository.fetch. When resumed, invokeSuspend stores the
 * incoming result, sets the top bit of label, and calls fetch again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationFrame {
    public Object result;
    public int label;
    public final VirtualCardRepository this$0;

    public SuspendWrapper(VirtualCardRepository virtualCardRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = virtualCardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VirtualCardRepository.fetch(this.this$0, this);
    }
}
