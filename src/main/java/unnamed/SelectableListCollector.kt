package unnamed

import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the selectable list items of the activity's view model for as long as the calling scope is active.
 */
class SelectableListCollector(private val activity: SelectableListActivity) : FlowCollector<List<SelectableResult>> {
    /** As a flow collector of the list's sections (the callers pass [mode] 1). */
    constructor(activity: SelectableListActivity, mode: Int) : this(activity)

    override suspend fun emit(value: List<SelectableResult>) = activity.showItems(value)

    suspend fun run() {
        // Returns only when items completes or the calling coroutine is cancelled.
        activity.viewModel.items.collect(SelectableListItemCollector(activity, 0))
    }
}
