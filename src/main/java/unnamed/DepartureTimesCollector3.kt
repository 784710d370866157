/*
 * Collects the view model's direction flow, refreshing the title from the given route result on
 * each emitted value.
 */
package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity

private suspend fun DepartureTimesActivity.`collectDirection`(result: RouteCodeResult) {
	viewModel.direction.collect {
		updateTitle(result, it)
	}
}
