package unnamed;

import com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel;
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that publishes a new StationListState holding only the stations whose direction
 * equals the current direction value.
 */
public final class StationFilterContinuation extends SuspendLambda implements Function2 {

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
        // A failure passed into the resume is rethrown before any work is done.
        KotlinInternals.throwOnFailure(obj);
        RouteStationViewModel routeStationViewModel = viewModel;
        StateStore stateFlow = routeStationViewModel.stateFlow;
        ArrayList arrayList = routeStationViewModel.stations;
        // A fresh list is built on every run. When no station matches, an empty state is still
        // emitted.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            Object next = obj2;
            if (((RouteStationUiModel) next).direction == routeStationViewModel.directionFlow.getValue()) {
                arrayList2.add(next);
            }
        }
        stateFlow.emitState(new StationListState(arrayList2));
        return Unit.INSTANCE;
    }
}
