/*
 * Base for flows that are fed through a buffered channel, holding the coroutine context, capacity
 * and overflow policy. withContext merges new settings into these three values and asks the
 * subclass for a copy through copyWith only when something changed. collect runs a
 * ChannelCollectCoroutine inside a scope, which links the subclass's produce with the given
 * collector. toString prints only the settings that differ from their defaults.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class BufferedFlowBase implements FlowSource {
    public final int capacity;
    public final pp onBufferOverflow;
    public final CoroutineContext context;

    public BufferedFlowBase(CoroutineContext coroutineContext, int i, pp bufferOverflow) {
        this.context = coroutineContext;
        this.capacity = i;
        this.onBufferOverflow = bufferOverflow;
    }

    /**
     * The new context is added in front of the current one, and the current one wins on conflicts.
     */
    public final FlowSource withContext(CoroutineContext coroutineContext, int i, pp bufferOverflow) {
        CoroutineContext coroutineContext2 = this.context;
        CoroutineContext plus = coroutineContext.plus(coroutineContext2);
        pp bufferOverflow2 = pp.SUSPEND;
        pp bufferOverflow3 = this.onBufferOverflow;
        int i2 = this.capacity;
        // Only a SUSPEND request merges capacities, and the current overflow policy is kept. Any
        // other policy replaces the current one and takes the requested capacity as is.
        if (bufferOverflow == bufferOverflow2) {
            // Combine the requested capacity with this one; -3 and -2 are special capacity markers
            if (i2 != -3) {
                if (i != -3) {
                    if (i2 != -2) {
                        if (i != -2) {
                            // Example: a current capacity of 64 and a requested 32 give 96. If
                            // either side is -3 the other side is used, a requested -2 takes the
                            // current value, and a current -2 keeps the requested one.
                            i += i2;
                            if (i < 0) {
                                // The sum of two large capacities wraps negative in int
                                // arithmetic, so it is clamped to Integer.MAX_VALUE.
                                i = Integer.MAX_VALUE;
                            }
                        } else {
                            i = i2;
                        }
                    }
                } else {
                    i = i2;
                }
            }
            bufferOverflow = bufferOverflow3;
        }
        // A copy is made unless the merged context passes the wf4.R check against the current one
        // and both capacity and overflow are unchanged. In that case the same instance is
        // returned.
        if (!wf4.R(plus, coroutineContext2) || i != i2 || bufferOverflow != bufferOverflow3) {
            return copyWith(plus, i, bufferOverflow);
        }
        return this;
    }

    @Override
    public Object collect(c71 flowCollector, Continuation continuation) {
        Object c = CoroutineDispatchers.withScope(new ChannelCollectCoroutine(null, flowCollector, this), continuation);
        // The suspension marker is passed back unchanged so that the caller suspends. Any other
        // result is replaced by xa4.a.
        if (c != de0.COROUTINE_SUSPENDED) {
            return xa4.a;
        }
        return c;
    }

    public abstract BufferedFlowBase copyWith(CoroutineContext coroutineContext, int i, pp bufferOverflow);

    public abstract Object produce(nx2 scope, Continuation continuation);

    @Override
    public String toString() {
        // Holds at most three entries: context, capacity and overflow.
        ArrayList arrayList = new ArrayList(4);
        CoroutineContext coroutineContext = this.context;
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // The empty context, capacity -3 and SUSPEND overflow are left out. For example, a flow
        // whose only non-default setting is capacity 64 contributes just "capacity=64".
        if (coroutineContext != empty) {
            arrayList.add("context=" + coroutineContext);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        pp bufferOverflow = pp.SUSPEND;
        pp bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow2 != bufferOverflow) {
            arrayList.add("onBufferOverflow=" + bufferOverflow2);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('[');
        return TlvFormatter.appendAndClose(sb, c80.e0(arrayList, ", ", null, null, null, 62), ']');
    }
}
