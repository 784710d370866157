/*
 * Collects an upstream flow through a TransformingCollector built from this flow, a fresh
 * DetailHolder and the downstream collector. The key selector and combiner are always
 * LambdaDispatcher.IDENTITY_CALLBACK and CombinerFunctions.DEFAULT_COMBINER rather than being
 * passed in.
 */
package unnamed;

import androidx.work.impl.constraints.WorkConstraintsTracker$track$$inlined$combine$1;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CombinedFlow implements FlowSource {
    public final FlowSource flow;
    public final SuspendFunction1 keySelector;
    public final Function2 combiner;

    public CombinedFlow(
            WorkConstraintsTracker$track$$inlined$combine$1 flowSource) {
        LambdaDispatcher identityCallback = LambdaDispatcher.IDENTITY_CALLBACK;
        CombinerFunctions defaultCombiner = CombinerFunctions.DEFAULT_COMBINER;

        this.flow = flowSource;
        this.keySelector = identityCallback;
        this.combiner = defaultCombiner;
    }

    @Override
    public final Object collect(
            FlowCollector flowCollector,
            Continuation continuation) {
        // A new holder on each collect call keeps separate collections from sharing state; it
        // starts at Sentinels.NONE.
        DetailHolder ref = new DetailHolder();
        ref.value = Sentinels.NONE;

        TransformingCollector collector =
                new TransformingCollector(this, ref, flowCollector);

        Object result = flow.collect(collector, continuation);

        // The suspension marker must go back up unchanged so the caller can resume later; any
        // other result means collection ended, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
