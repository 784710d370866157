package unnamed

import com.evsaro.baseapp.ui.common.pastreport.PastReportsActivity

class PastReportsCollector2(private val activity: PastReportsActivity) {
	/**
	 * Suspends for as long as the events flow runs, handing each event to StateCollector
	 * kind 13.
	 */
	suspend fun collectEvents() {
		activity.viewModel.events.collect(StateCollector(activity, 13))
	}
}
