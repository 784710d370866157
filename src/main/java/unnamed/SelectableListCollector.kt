package unnamed

import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity

/**
 * Collects the selectable list items of the activity's view model for as long as the calling scope is active.
 */
class SelectableListCollector(private val activity: SelectableListActivity) {
    suspend fun run() {
        // Returns only when items completes or the calling coroutine is cancelled.
        activity.viewModel.items.collect(SelectableListItemCollector(activity, 0))
    }
}
