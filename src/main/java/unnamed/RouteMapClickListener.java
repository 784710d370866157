/*
 * Click handler for the route map screen, chosen by variant. Variant 0 reverses the travel
 * direction and reloads filtered data, and any other value collapses the bus bottom sheet.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity;
import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RouteMapClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Held so the click can reach the view model and the bottom sheet.
     */
    public final RouteMapActivity activity;

    public RouteMapClickListener(RouteMapActivity routeMapActivity, int i) {
        this.variant = i;
        this.activity = routeMapActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        RouteMapActivity routeMapActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = RouteMapActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(routeMapActivity, "this$0");
                RouteMapViewModel viewModel = routeMapActivity.getViewModel();
                MutableStateFlow mutableStateFlow = viewModel.getDirectionFlow();
                // The flow is updated before the coroutine is launched, so any read of the flow by
                // that coroutine sees the reversed direction.
                mutableStateFlow.setValue(SubscribeFormatter.reverseDirection((Direction) mutableStateFlow.getValue()));
                // Runs in the view model's scope, so it is cancelled along with the view model. It
                // uses the context supplied by the string provider and is scheduled at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getStringProvider().getDefaultCoroutineContext(), CoroutineStart.DEFAULT, new RouteMapFilterCoroutine(viewModel, null));
                return;
            default:
                int i3 = RouteMapActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(routeMapActivity, "this$0");
                BottomSheetBehavior n = routeMapActivity.busBottomSheet;
                // busBottomSheet is a late-initialised property; a click before it is set throws
                // UninitializedPropertyAccessException.
                if (n != null) {
                    // 4 collapses the bottom sheet
                    n.setState(4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("busBottomSheet");
                    throw null;
                }
        }
    }
}
