package unnamed

import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity
import kotlinx.coroutines.flow.FlowCollector

/** Shows each list of sections that the view model publishes (the callers pass [mode] 0). */
class SelectableListItemCollector(val activity: SelectableListActivity, val mode: Int) : FlowCollector<List<SelectableResult>> {
    override suspend fun emit(value: List<SelectableResult>) = activity.showItems(value)
}
