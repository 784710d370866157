/*
 * Feeds every value of the view model's stateFlow into a LostAndFoundActivityCollector for the
 * activity.
 */
package unnamed

import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundActivity

internal suspend fun LostAndFoundStateCollector(activity: LostAndFoundActivity) {
    activity.viewModel.stateFlow.collect(LostAndFoundActivityCollector(activity, 0))
}
