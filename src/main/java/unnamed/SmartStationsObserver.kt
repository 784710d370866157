/*
 * Collects the view model's loadingState and hands each value to a SmartStationsCollector for the
 * activity.
 */
package unnamed

import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity

class SmartStationsObserver(private val activity: SmartStationsActivity) {
    suspend fun observe(): Unit = activity.viewModel.loadingState.collect(SmartStationsCollector(activity, 1))
}
