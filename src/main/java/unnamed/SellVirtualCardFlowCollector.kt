package unnamed

import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardActivity
import kotlinx.coroutines.flow.FlowCollector

/** Shows each list of card types on sale in the sale screen's list, as its onCreate does. */
class SellVirtualCardFlowCollector(private val activity: SellVirtualCardActivity) : FlowCollector<List<VirtualCardItem>> {
    override suspend fun emit(value: List<VirtualCardItem>) {
        activity.binding.list.adapter = MixedListAdapter(value, CallbackAdapter(activity, 17))
    }
}
