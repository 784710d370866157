package unnamed;

import com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NearTopupLoader extends CoroutineLambda implements Function2 {
    public final NearTopupViewModel viewModel;

    public NearTopupLoader(NearTopupViewModel nearTopupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = nearTopupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NearTopupLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call runs a fresh instance at once and returns Unit, whatever the body returns.
        NearTopupLoader loader = (NearTopupLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // The body only checks the incoming result, never suspends, and returns Unit.
        CommonUtils3.throwIfFailed(obj);
        return UnitValue.INSTANCE;
    }
}
