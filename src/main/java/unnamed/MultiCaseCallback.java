/*
 * One-argument callback whose tag, fixed at construction, picks which behaviour runs; first and
 * second carry the objects that behaviour casts and uses. invoke dispatches on the tag. Tags 1 and
 * 2 go to runOnDatabase. Tag 3 shows a chosen route and stores it in the lost-and-found view
 * model. Tags 5 and 6 go to onBooleanResult, and tag 7 forwards a card number to a balance check.
 * Tags 0, 4, 8 and the rest go to the Throwable overload, where only tag 4 does work. Every path
 * returns Unit except the database tags, which return runOnDatabase's result.
 */
package unnamed;

import kotlin.Unit;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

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

public final class MultiCaseCallback extends Lambda implements Function1 {
    /**
     * Every method switches on this value, so first and second must match the types the chosen
     * branch casts to, or the call fails with ClassCastException.
     */
    public final int tag;
    /**
     * Tag 1: SQL text; tag 3: LostAndFoundBinding; tag 4: SelectListViewModel; tags 5 and 6:
     * WhereIsMyBusActivity; tag 7: PhysicalCardDetailViewModel.
     */
    public final Object first;
    /**
     * Tag 1: bind arguments; tag 3: LostAndFoundActivity; tag 4: SelectListType; tag 5:
     * RouteCodeResult; tag 6: WhereIsMyBusMapFragment; tag 7: string passed ahead of the card
     * number.
     */
    public final Object second;

    public MultiCaseCallback(int tag, Object first, Object second) {
        // Arity 1 matches Function1, which invoke(Object) implements.
        super(1);
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    public final Object runOnDatabase(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (this.tag) {
            // Tag 1 runs the stored statement with its bind arguments and returns null, which
            // invoke passes back unchanged.
            case 1:
                Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
                supportSQLiteDatabase.execSQL((String) this.first, (Object[]) this.second);
                return null;
            default:
                Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
                supportSQLiteDatabase.compileStatement(null);
                throw null;
        }
    }

    public final void onBooleanResult(boolean value) {
        switch (this.tag) {
            // Tag 5 uses the answer to pick between the activity's locator and the view model's
            // route lookup; both receive the same stored route.
            case 5:
                if (value) {
                    WhereIsMyBusActivity activity = (WhereIsMyBusActivity) this.first;
                    // The locator runs in the activity's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new WhereIsMyBusLocator(activity, (RouteCodeResult) this.second).invoke(scope, continuation));
                } else {
                    WhereIsMyBusActivity activity = (WhereIsMyBusActivity) this.first;
                    WhereIsMyBusViewModel viewModel = activity.getViewModel();
                    RouteCodeResult rawData = (RouteCodeResult) this.second;
                    Intrinsics.checkNotNullParameter(rawData, "routeCodeResult");
                    // The lookup runs in the view model's scope on its default dispatcher context
                    // rather than in the activity's scope.
                    CoroutineBuilders.launch(UiUtils.getViewModelScope(viewModel), viewModel.getDispatchers().getDefaultCoroutineContext(), 0, (scope, continuation) -> RouteCodeLookupCoroutineKt.routeCodeLookupCoroutine(viewModel, rawData, null, continuation), 2);
                }
                return;
            default:
                // Tag 6 acts only on true, moving the map camera to the current location; false
                // does nothing.
                if (value) {
                    WhereIsMyBusActivity activity = (WhereIsMyBusActivity) this.first;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, WhereIsMyBusLocationCollectorKt.moveCameraToCurrentLocation(activity, (WhereIsMyBusMapFragment) this.second));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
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
                    // The non-null check rejects a null result before any text or state is
                    // touched.
                    RouteCodeResult routeCodeResult = (RouteCodeResult) p1;
                    Intrinsics.checkNotNullParameter(routeCodeResult, "res");
                    ((LostAndFoundBinding) this.first).routeAutocompleteTextView.setText(routeCodeResult.getMobileColumnLeft() + " - " + routeCodeResult.getMobileColumnRight());
                    LostAndFoundActivity activity = (LostAndFoundActivity) this.second;
                    // The view model gets the same result the field shows, so the displayed text
                    // and the stored selection match.
                    activity.getViewModel().setRouteCode(routeCodeResult);
                    return unit;
                }
            case 4:
                invoke((Throwable) p1);
                return unit;
            case 5:
                // A null argument would fail on unboxing to boolean.
                onBooleanResult((Boolean) p1);
                return unit;
            case 6:
                onBooleanResult((Boolean) p1);
                return unit;
            case 7:
                {
                    String cardNumber = (String) p1;
                    PhysicalCardDetailViewModel viewModel = (PhysicalCardDetailViewModel) this.first;
                    // The stored string goes first and the incoming card number second.
                    viewModel.checkBalanceNotifier((String) this.second, cardNumber);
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
     * Tag 4 re-runs the selectable list's search when the throwable-taking callback fires.
     */
    public final void invoke(Throwable th) {
        switch (this.tag) {
            case 4:
                {
                    SelectListViewModel selectListViewModel = (SelectListViewModel) this.first;
                    String str = selectListViewModel.getQuery();
                    // With no query yet, no search runs.
                    if (str != null) {
                        Intrinsics.checkNotNull(str);
                        selectListViewModel.search(str, (SelectListType) this.second);
                    }
                    return;
                }
            default:
                // The future settling (tag 0), handler callback removal (8) and consumer hand-off
                // that the shrinker had merged in here are their libraries' own.
                return;
        }
    }
}
