/*
 * Emits the PlanStatus matching the planner mode into the view model's errorEvents via emitEvent.
 */
package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel
import kotlinx.coroutines.CoroutineScope

class TripPlannerModeCollector(
        private val mode: PlannerMode,
        private val model: TripPlannerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only ordinals 0 and 1 emit; any other constant emits nothing, and reordering PlannerMode
        // changes which status is sent.
        when (mode.ordinal) {
            0 -> emitEvent(model.errorEvents, PlanStatus.PRIMARY_MODE)
            1 -> emitEvent(model.errorEvents, PlanStatus.SECONDARY_MODE)
        }
    }
}
