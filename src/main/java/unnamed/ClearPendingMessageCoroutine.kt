/*
 * Waits two seconds, then loads routes for the re-read search query if it is non-empty, and clears
 * the query.
 */
package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel
import kotlinx.coroutines.delay

suspend fun TripPlannerViewModel.clearPendingMessage() {
    if (this.searchQuery == null) {
        return
    }
    delay(2000L)
    val s = this.searchQuery
    if (s != null && s.length > 0) {
        val x = GetStationsAndPoiCenterRequest(s)
        this.loadRoutes(x)
    }
    this.searchQuery = null
}
