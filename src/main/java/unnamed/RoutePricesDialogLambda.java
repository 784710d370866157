/*
 * Coroutine body that opens the route prices dialog on WhereIsMyBusActivity, or a warning dialog
 * otherwise. It searches the activity's fragments for one tagged "DialogRoutePrices". It shows a
 * new RoutePricesDialogFragment only when no such fragment is added and the price list is non-null
 * and non-empty. It never suspends, so one invokeSuspend call runs to the end and returns Unit.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity;
import com.evsaro.coreapp.R;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RoutePricesDialogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhereIsMyBusActivity activity;
    public final List priceInfoList;

    public RoutePricesDialogLambda(WhereIsMyBusActivity activity, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.priceInfoList = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same activity and list; the scope
        // argument is not stored.
        return new RoutePricesDialogLambda(this.activity, this.priceInfoList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoutePricesDialogLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        Boolean valueOf;
        CoroutineSingletons coroutineStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any UI work.
        ResultKt.throwOnFailure(obj);
        List fragments = this.activity.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Iterator it = fragments.iterator();
        // Linear search for the first fragment with the dialog tag. obj2 is null when none
        // matches.
        while (true) {
            if (it.hasNext()) {
                obj2 = it.next();
                if (Intrinsics.areEqual(((Fragment) obj2).getTag(), "DialogRoutePrices")) {
                    break;
                }
            } else {
                obj2 = null;
                break;
            }
        }
        Fragment fragment = (Fragment) obj2;
        // Three states: true if the fragment is found and added, false if found but not added, and
        // null if absent. Only an exact TRUE blocks a new dialog.
        if (fragment != null) {
            valueOf = Boolean.valueOf(fragment.isAdded());
        } else {
            valueOf = null;
        }
        // For example, with no tagged fragment and a list of three prices, the dialog is shown. An
        // empty or null list, or a dialog that is already added, leads to the error warning
        // instead.
        if (!Intrinsics.areEqual(valueOf, Boolean.TRUE) && this.priceInfoList != null && !this.priceInfoList.isEmpty()) {
            RoutePricesDialogFragment dialogFragment = new RoutePricesDialogFragment();
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialogFragment.showPrices(supportFragmentManager, this.priceInfoList);
        } else {
            WhereIsMyBusActivity whereIsMyBusActivity = this.activity;
            String string = whereIsMyBusActivity.getString(R.string.error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = whereIsMyBusActivity.getString(R.string.price_info_cant_found);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            whereIsMyBusActivity.showWarningDialog(string, string2);
        }
        return Unit.INSTANCE;
    }
}
