/*
 * Coroutine body that narrows the view model's stations to those matching the current direction
 * and publishes them as a success state. create builds a fresh instance bound to the same view
 * model, and invoke runs it at once. The body never suspends, so invokeSuspend completes in a
 * single call and returns Unit.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel;
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StationFilterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RouteStationViewModel viewModel;

    public StationFilterContinuation(RouteStationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StationFilterContinuation(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StationFilterContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        RouteStationViewModel routeStationViewModel = viewModel;
        MutableStateFlow stateFlow = routeStationViewModel.getStateFlow();
        ArrayList arrayList = routeStationViewModel.getStations();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            Object next = obj2;
            // The current direction is read from the flow again for each station while the list is
            // filtered.
            if (((RouteStationUiModel) next).getDirection() == routeStationViewModel.getDirectionFlow().getValue()) {
                arrayList2.add(next);
            }
        }
        // A new list is built on every run, so the published state never shares the view model's
        // station list.
        stateFlow.setValue(new RouteStationSuccess(arrayList2));
        return Unit.INSTANCE;
    }
}
