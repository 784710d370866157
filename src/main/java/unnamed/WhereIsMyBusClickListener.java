/*
 * Serves four controls of one screen with one listener class, chosen by type at construction. Type
 * 0 goes back. Type 1 opens departure times for the current route result. Type 2 starts a route
 * refresh coroutine. Any other type flips the direction, updates its label and reloads three data
 * sets. All branches read state from the activity's view model, and the coroutines are launched in
 * that view model's scope.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evsaro.baseapp.data.models.routes.RouteCodeResult;
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity;
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity;
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel;
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModelKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class WhereIsMyBusClickListener
implements View.OnClickListener {
    public final int type;
    public final WhereIsMyBusActivity activity;

    public WhereIsMyBusClickListener(WhereIsMyBusActivity whereIsMyBusActivity, int n) {
        this.type = n;
        this.activity = whereIsMyBusActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        WhereIsMyBusActivity activity = this.activity;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the back-pressed dispatcher lets registered callbacks run before
                // the default back behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RouteCodeResult routeCodeResult = (RouteCodeResult) activity.getViewModel().getVisibilityState().getValue();
                // Nothing happens until the visibility state holds a RouteCodeResult; that result
                // is put into the intent extra for the next activity.
                if (routeCodeResult != null) {
                    Context applicationContext = activity.getApplicationContext();
                    // prepareNavigation runs before the intent is built and started.
                    activity.prepareNavigation();
                    // Converts the Kotlin class reference to a Java Class for the explicit intent.
                    Class targetClass = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(DepartureTimesActivity.class));
                    Intent intent = new Intent(applicationContext, targetClass);
                    intent.putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", routeCodeResult);
                    ActivityNavigator.start(activity, intent);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WhereIsMyBusViewModel viewModel = activity.getViewModel();
                CoroutineBuilders.launch(ActivityNavigator.viewModelScope(viewModel), viewModel.getDispatchers().getMainCoroutineContext(), 0, (kotlin.jvm.functions.Function2) new RouteRefreshContinuation(viewModel, null), 2);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Direction direction = (Direction) activity.getViewModel().getDirectionState().getValue();
                // The label shows the opposite of the current direction: FORWARD displays the
                // backward_direction text and BACKWARD the forward one. Any other value leaves the
                // text unchanged.
                switch (direction) {
                    case FORWARD:
                        activity.getBinding().directionText.setText(activity.getText(R.string.backward_direction));
                        break;
                    case BACKWARD:
                        activity.getBinding().directionText.setText(activity.getText(R.string.forward_direction));
                        break;
                    default:
                        break;
                }
                WhereIsMyBusViewModel viewModel = activity.getViewModel();
                // The state is replaced with the reversed direction only after the label has been
                // set from the old value.
                viewModel.getDirectionState().setValue(SubscribeFormatter.reverseDirection((Direction) viewModel.getDirectionState().getValue()));
                CoroutineScope scope = ActivityNavigator.viewModelScope(viewModel);
                // Favourites and nearby lists reload on the default coroutine context and route
                // stations on the main one; the three launches are independent and may finish in
                // any order.
                CoroutineBuilders.launch(scope, viewModel.getDispatchers().getDefaultCoroutineContext(), 0, (s, continuation) -> {
                    WhereIsMyBusViewModelKt.refreshFavourites(viewModel);
                    return Unit.INSTANCE;
                }, 2);
                CoroutineBuilders.launch(ActivityNavigator.viewModelScope(viewModel), viewModel.getDispatchers().getDefaultCoroutineContext(), 0, (s, continuation) -> {
                    WhereIsMyBusViewModelKt.refreshNearby(viewModel);
                    return Unit.INSTANCE;
                }, 2);
                CoroutineBuilders.launch(ActivityNavigator.viewModelScope(viewModel), viewModel.getDispatchers().getMainCoroutineContext(), 0, (s, continuation) -> {
                    WhereIsMyBusViewModelKt.refreshRouteStations(viewModel);
                    return Unit.INSTANCE;
                }, 2);
                return;
            }
        }
    }
}
