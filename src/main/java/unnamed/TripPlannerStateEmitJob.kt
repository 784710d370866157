/*
 * Emits a searched itinerary into the view model's search events from its own scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The Deferred completes once emit returns, which may suspend first.
 */
internal fun tripPlannerStateEmitJob(tripPlannerViewModel: TripPlannerViewModel, searchedData: Itinerary): Deferred<Unit> {
    return tripPlannerViewModel.viewModelScope.async {
        tripPlannerViewModel.searchEvents.emit(searchedData)
    }
}
