/*
 * Cancels a pending entry in a StateFlowHolder's slot buffer by clearing the slot it occupies,
 * found from its absolute slotId. The work runs under the holder's lock, so the head index and the
 * slot contents cannot change during the check.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SlotDisposable
implements Disposable {
    public final StateFlowHolder self;
    public final long slotId;
    public final Object value;
    public final Continuation continuation;

    public SlotDisposable(StateFlowHolder stateFlowHolder, long l, Object object, SuspendedContinuation continuation) {
        this.self = stateFlowHolder;
        this.slotId = l;
        this.value = object;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        StateFlowHolder stateFlowHolder = this.self;
        synchronized (stateFlowHolder) {
            // Ids below the head index have already left the buffer, so nothing is cleared for
            // them.
            if (this.slotId >= stateFlowHolder.getHeadIndex()) {
                Object[] slots = stateFlowHolder.slots;
                Intrinsics.checkNotNull(slots);
                int index = (int) this.slotId;
                // The slot array is a ring buffer whose length is a power of two
                if (slots[slots.length - 1 & index] == this) {
                    slots[index & slots.length - 1] = ChannelFactory.EMPTY;
                    stateFlowHolder.trimSlots();
                }
            }
        }
    }
}
