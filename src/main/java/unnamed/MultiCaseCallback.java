package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evsaro.baseapp.data.models.routes.RouteCodeResult;
import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundActivity;
import com.evsaro.baseapp.ui.common.selectlist.SelectListType;
import com.evsaro.baseapp.ui.common.selectlist.SelectListViewModel;
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity;
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel;
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailViewModel;

import java.util.concurrent.CancellationException;

/**
 * One callback type shared by several call sites. tag selects the behavior and fixes what first
 * and second hold.
 */
public final class MultiCaseCallback extends Lambda implements Function1 {
    public final int tag;
    public final Object first;
    public final Object second;

    public MultiCaseCallback(int tag, Object first, Object second) {
        super(1);
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    public final Object runOnDatabase(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (this.tag) {
            // Tag 1 runs first as SQL, with second as the bind arguments.
            case 1:
                Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
                supportSQLiteDatabase.execSQL((String) this.first, (Object[]) this.second);
                return null;
            default:
                Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
                QueryHolder holder = (QueryHolder) this.first;
                holder.getClass();
                supportSQLiteDatabase.compileStatement(null);
                holder.getClass();
                throw null;
        }
    }

    /**
     * Tag 5: true locates the bus for the route; false starts a route lookup in the view model.
     * Tag 6 acts only on true and starts location collection for the map fragment.
     */
    public final void onBooleanResult(boolean value) {
        switch (this.tag) {
            case 5:
                if (value) {
                    WhereIsMyBusActivity activity = (WhereIsMyBusActivity) this.first;
                    CoroutineBuilders.launch(LifecycleScopes.getLifecycleScope(activity), null, 0, new WhereIsMyBusLocator(activity, (RouteCodeResult) this.second, null), 3);
                } else {
                    WhereIsMyBusActivity activity = (WhereIsMyBusActivity) this.first;
                    WhereIsMyBusViewModel viewModel = activity.getViewModel();
                    RouteCodeResult rawData = (RouteCodeResult) this.second;
                    Intrinsics.checkNotNullParameter(rawData, "routeCodeResult");
                    CoroutineBuilders.launch(UiUtils.getViewModelScope(viewModel), viewModel.dispatchers.getPrimaryDispatcher(), 0, new RouteCodeLookupCoroutine(null, rawData, viewModel, null), 2);
                }
                return;
            default:
                if (value) {
                    WhereIsMyBusActivity activity = (WhereIsMyBusActivity) this.first;
                    CoroutineBuilders.launch(LifecycleScopes.getLifecycleScope(activity), null, 0, new WhereIsMyBusLocationCollector(activity, (WhereIsMyBusMapFragment) this.second, null), 3);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        UnitValue unit = UnitValue.INSTANCE;
        // Tags 0, 4, 8 and unknown tags go through invoke(Throwable). Tags 1 and 2 run on the
        // database, 3 applies a lost-and-found route, 5 and 6 take a boolean, and 7 loads physical
        // card details.
        switch (this.tag) {
            case 0:
                invoke((Throwable) p1);
                return unit;
            case 1:
                return runOnDatabase((SupportSQLiteDatabase) p1);
            case 2:
                return runOnDatabase((SupportSQLiteDatabase) p1);
            case 3:
                {
                    RouteCodeResult routeCodeResult = (RouteCodeResult) p1;
                    Intrinsics.checkNotNullParameter(routeCodeResult, "res");
                    ((LostAndFoundBinding) this.first).routeText.setText(routeCodeResult.getMobileColumnLeft() + " - " + routeCodeResult.getMobileColumnRight());
                    LostAndFoundActivity activity = (LostAndFoundActivity) this.second;
                    activity.getViewModel().selectedRoute = routeCodeResult;
                    return unit;
                }
            case 4:
                invoke((Throwable) p1);
                return unit;
            case 5:
                onBooleanResult((Boolean) p1);
                return unit;
            case 6:
                onBooleanResult((Boolean) p1);
                return unit;
            case 7:
                {
                    String cardNumber = (String) p1;
                    PhysicalCardDetailViewModel viewModel = (PhysicalCardDetailViewModel) this.first;
                    CoroutineBuilders.launch(UiUtils.getViewModelScope(viewModel), viewModel.dispatchers.getDispatcher(), 0, new PhysicalCardDetailCoroutine(viewModel, (String) this.second, cardNumber, null), 2);
                    return unit;
                }
            case 8:
                invoke((Throwable) p1);
                return unit;
            default:
                invoke((Throwable) p1);
                return unit;
        }
    }

    /**
     * Tag 0 settles a future from a deferred. No throwable means success with the completed value,
     * a CancellationException cancels it, and anything else fails it. completed is always set, but
     * references are cleared only when the future accepted the outcome.
     */
    public final void invoke(Throwable th) {
        switch (this.tag) {
            case 0:
                if (th != null) {
                    if (th instanceof CancellationException) {
                        FutureResolver safelyFuture = (FutureResolver) this.first;
                        safelyFuture.completed = true;
                        CompleterHolder completerHolder = safelyFuture.completer;
                        if (completerHolder != null && completerHolder.settableFuture.cancel(true)) {
                            safelyFuture.tag = null;
                            safelyFuture.completer = null;
                            safelyFuture.future = null;
                        }
                    } else {
                        FutureResolver safelyFuture = (FutureResolver) this.first;
                        safelyFuture.completed = true;
                        CompleterHolder completerHolder = safelyFuture.completer;
                        if (completerHolder != null && completerHolder.settableFuture.setException(th)) {
                            safelyFuture.tag = null;
                            safelyFuture.completer = null;
                            safelyFuture.future = null;
                        }
                    }
                } else {
                    FutureResolver safelyFuture = (FutureResolver) this.first;
                    // The completed value is only read when no throwable arrived.
                    Object result = ((DeferredResult) this.second).getCompleted();
                    safelyFuture.completed = true;
                    CompleterHolder completerHolder = safelyFuture.completer;
                    if (completerHolder != null && completerHolder.settableFuture.set(result)) {
                        safelyFuture.tag = null;
                        safelyFuture.completer = null;
                        safelyFuture.future = null;
                    }
                }
                return;
            case 4:
                {
                    SelectListViewModel selectListViewModel = (SelectListViewModel) this.first;
                    String str = selectListViewModel.query;
                    // Tag 4 re-runs the search with the stored query, and does nothing when there
                    // is no query.
                    if (str != null) {
                        Intrinsics.checkNotNull(str);
                        selectListViewModel.search(str, (SelectListType) this.second);
                    }
                    return;
                }
            case 8:
                ((HandlerHolder) this.first).handler.removeCallbacks((Runnable) this.second);
                return;
            default:
                ((ResultConsumer) this.first).accept(this.second);
                return;
        }
    }
}
