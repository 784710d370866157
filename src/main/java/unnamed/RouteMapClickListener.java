package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity;
import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Variant 0 reverses the route direction and launches the filter coroutine; any other variant
 * collapses the bus bottom sheet.
 */
public final class RouteMapClickListener implements View.OnClickListener {
    public final int variant;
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
                ObservableState mutableStateFlow = viewModel.directionFlow;
                // The direction is updated before the coroutine below is launched, so it starts
                // with the new value in place.
                mutableStateFlow.setValue(SubscribeFormatter.reverseDirection((Direction) mutableStateFlow.getValue()));
                CoroutineBuilders.launch(ActivityNavigator.viewModelScope(viewModel), viewModel.stringProvider.dispatcher(), 0, new RouteMapFilterCoroutine(viewModel, null), 2);
                return;
            default:
                int i3 = RouteMapActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(routeMapActivity, "this$0");
                BottomSheetBehavior n = routeMapActivity.busBottomSheet;
                // busBottomSheet is a late-set property; a click before it is assigned throws
                // instead of being ignored.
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
