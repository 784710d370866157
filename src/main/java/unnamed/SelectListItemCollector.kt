package unnamed

import com.evsaro.baseapp.ui.common.selectlist.SelectListEvent
import com.evsaro.baseapp.ui.common.selectlist.SelectListFragment
import kotlinx.coroutines.flow.FlowCollector

/** The select list's events; a failed search shows nothing, as the fragment's own event handlers. */
class SelectListItemCollector(val fragment: SelectListFragment) : FlowCollector<SelectListEvent> {
    override suspend fun emit(value: SelectListEvent) {
        when (value) {
            SelectListEvent.Failed -> {}
        }
    }
}
