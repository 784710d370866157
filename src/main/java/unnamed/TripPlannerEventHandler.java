package unnamed;

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel;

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
        int i = PlanDetailFragment.STABLE;
        TripPlannerViewModel model = this.fragment.getViewModel();
        v23.r(qy2.W(model), null, 0, new TripPlannerLoadCoroutine(model, leg, null), 3);
    }
}
