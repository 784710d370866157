/*
 * Collects the view model's fromRequest flow through a read-only wrapper into a PlanRequestHandler
 * for the fragment, using CoreUtils.collectWith.
 */
package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel
import kotlinx.coroutines.CoroutineScope

class TripPlannerLoader(
    private val owner: SelectPlanFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The as cast throws ClassCastException if the fragment's view model is not a
        // TripPlannerViewModel.
        val viewModel = owner.viewModel.value as TripPlannerViewModel

        CoreUtils.collectWith(ReadOnlyFlowWrapper(viewModel.fromRequest), PlanRequestHandler(owner, null))
    }
}
