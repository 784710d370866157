package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that pushes the default planner event into the view model's event stream. */
fun TripPlannerCollector2(model: TripPlannerViewModel): suspend CoroutineScope.() -> Unit = {
    emitEvent(model.uiEvents, PlannerEvent.DEFAULT)
}
