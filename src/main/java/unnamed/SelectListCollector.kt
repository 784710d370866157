/*
 * Suspends while collecting the fragment view model's uiState into a SelectListStateCollector.
 */
package unnamed

import com.evsaro.baseapp.ui.common.selectlist.SelectListFragment

suspend fun collectSelectList(activity: SelectListFragment) {
    activity.viewModel.uiState.collect(SelectListStateCollector(activity, 0))
}
