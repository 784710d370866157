/*
 * Coroutine lambda bound to a NearTopupViewModel that does no work: it rethrows a failed incoming
 * result and otherwise completes with Unit without suspending.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NearTopupLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final NearTopupViewModel viewModel;

    public NearTopupLoader(NearTopupViewModel nearTopupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = nearTopupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance sharing the same view model.
        return new NearTopupLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument is cast to CoroutineScope, so another type throws ClassCastException;
        // the body's result is ignored and Unit is returned.
        NearTopupLoader loader = (NearTopupLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when obj is a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }
}
