/*
 * Turns a leg chosen in PlanDetailFragment into a trip load on the fragment's TripPlannerViewModel
 * by starting tripPlannerLoadCoroutine.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

public final class TripPlannerEventHandler {

    public final PlanDetailFragment fragment;

    public TripPlannerEventHandler(PlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    /**
     * Launches the trip load for the given leg in the view model's scope.
     * @param leg selected leg
     */
    public final void handleEvent(Leg leg) {
        int i = PlanDetailFragment.initialTab;
        TripPlannerViewModel model = this.fragment.getViewModel();
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        // EmptyCoroutineContext adds nothing to that scope's context, and DEFAULT schedules the
        // coroutine right away. The call returns without waiting for the load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> TripPlannerLoadCoroutineKt.tripPlannerLoadCoroutine(model, leg, continuation));
    }
}
