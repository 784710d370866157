package unnamed

import com.evsaro.baseapp.ui.common.pastreport.PastReportsActivity

class PastReportsCollector2(private val activity: PastReportsActivity) {
	/**
	 * Suspends for as long as the events flow runs, handing each event to ScreenEventCollector
	 * kind 13.
	 */
	suspend fun collectEvents() {
		activity.viewModel.value.events.collect(ScreenEventCollector(activity, 13))
	}
}
