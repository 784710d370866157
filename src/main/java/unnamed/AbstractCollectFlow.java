/*
 * Base class for channel flows that wrap an upstream flow and define what they emit through the
 * abstract produce. Both entry points lead to produce. Method a wraps the receive channel in a
 * ChannelAdapter. Collect, when field b equals -3, may call produce directly on the caller's
 * collector or run it through ResultKt.Q with a merged context; otherwise it defers to
 * ChannelFlow's collect. Each path returns COROUTINE_SUSPENDED unchanged so the caller suspends,
 * and turns any other result into Unit.a.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractCollectFlow extends ChannelFlow {

    /**
     * Within this class only toString reads it, printing it before the ChannelFlow description.
     */
    public final Flow flow;

    public AbstractCollectFlow(Flow flow, CoroutineContext coroutineContext,
                               int i, BufferOverflow bufferOverflow) {
        super(coroutineContext, i, bufferOverflow);
        this.flow = flow;
    }

    @Override
    public final Object a(ReceiveChannel receiveChannel, Continuation continuation) {
        // Wrapping the channel in a ChannelAdapter lets the same produce that serves direct
        // collection emit into the channel.
        Object produce = produce(new ChannelAdapter(receiveChannel), continuation);
        return produce == CoroutineSingletons.COROUTINE_SUSPENDED ? produce : Unit.a;
    }

    public abstract Object produce(FlowCollector flowCollector, Continuation continuation);

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object pureStart = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The shortcuts below run only when b is -3; any other value goes straight to
        // ChannelFlow's collect.
        if (this.b == -3) {
            CoroutineContext context = continuation.getContext();
            // How a joins the caller's context depends on folding a with ContextFoldHelper: a
            // plain plus when the fold yields false, otherwise mergeContexts with false as the
            // last argument.
            CoroutineContext plus = !((Boolean) this.a.fold(Boolean.FALSE, ContextFoldHelper.INSTANCE))
                    ? context.plus(this.a)
                    : CoroutineContextsKt.mergeContexts(context, this.a, false);
            // If Intrinsics.R holds for the merged and caller contexts, produce runs on the
            // caller's own collector with no wrapper.
            if (Intrinsics.R(plus, context)) {
                Object produce = produce(flowCollector, continuation);
                return produce == pureStart ? produce : Unit.a;
            }
            kotlin.coroutines.e key = kotlin.coroutines.e.a;
            // When the two contexts give Intrinsics.R-matching entries for key e.a, the collector
            // is wrapped unless it already is a ChannelAdapter or ChannelCollector. It is then
            // passed to ResultKt.Q with the merged context and ThreadContextKt.b(plus).
            if (Intrinsics.R(plus.get(key), context.get(key))) {
                CoroutineContext context2 = continuation.getContext();
                FlowCollector collector2 = (flowCollector instanceof ChannelAdapter || flowCollector instanceof ChannelCollector)
                        ? flowCollector
                        : new TransformingCollector(flowCollector, context2);
                SuspendableCollector suspendLambda = new SuspendableCollector(this, null);
                Object withContextUndispatched = ResultKt.Q(plus, collector2, ThreadContextKt.b(plus), suspendLambda, continuation);
                return withContextUndispatched == pureStart ? withContextUndispatched : Unit.a;
            }
        }
        Object collect = super.collect(flowCollector, continuation);
        return collect == pureStart ? collect : Unit.a;
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
