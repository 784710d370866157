/*
 * Collects the view model's events into a SelectListItemCollector bound to the fragment,
 * suspending while collection runs.
 */
package unnamed

import com.evsaro.baseapp.ui.common.selectlist.SelectListFragment

private suspend fun SelectListCollector2(fragment: SelectListFragment) {
	fragment.viewModel.events.collect(
		SelectListItemCollector(fragment)
	)
}
