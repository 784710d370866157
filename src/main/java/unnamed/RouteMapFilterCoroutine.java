/*
 * Filters the view model's stations and buses to the direction its direction flow currently holds,
 * then publishes the two filtered lists and the sorted route to their state flows. The body never
 * suspends, so a run completes within one call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel;
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel;
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RouteMapFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RouteMapViewModel model;

    public RouteMapFilterCoroutine(RouteMapViewModel routeMapViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = routeMapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RouteMapFilterCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs it at once, returning Unit
        // rather than a suspension marker.
        RouteMapFilterCoroutine routeMapFilterCoroutine = (RouteMapFilterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        routeMapFilterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RouteMapViewModel routeMapViewModel = this.model;
        MutableStateFlow mutableStateFlow = routeMapViewModel.getStationsFlow();
        Iterable stations = routeMapViewModel.getPoints();
        ArrayList arrayList = new ArrayList();
        // Items keep their original order, and an item is kept when its direction is == to the
        // value the direction flow holds at the moment that item is checked.
        for (Object next : stations) {
            if (((RouteStationUiModel) next).getDirection() == routeMapViewModel.getDirectionFlow().getValue()) {
                arrayList.add(next);
            }
        }
        mutableStateFlow.setValue(arrayList);
        Iterable buses = routeMapViewModel.getPathPoints();
        ArrayList arrayList2 = new ArrayList();
        for (Object next2 : buses) {
            if (((RouteBusUiModel) next2).getDirection() == routeMapViewModel.getDirectionFlow().getValue()) {
                arrayList2.add(next2);
            }
        }
        // Buses are published after stations, and the route is set last from
        // sortedBusesForDirection, which receives the view model.
        routeMapViewModel.getBusesFlow().setValue(arrayList2);
        routeMapViewModel.getRouteFlow().setValue((List) RouteMapViewModel.sortedBusesForDirection(routeMapViewModel));
        return Unit.INSTANCE;
    }
}
