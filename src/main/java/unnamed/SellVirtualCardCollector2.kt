/*
 * Collects the view model's virtualCards into a SellVirtualCardFlowCollector for the activity,
 * suspending while collection runs.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardActivity

suspend fun SellVirtualCardCollector2(activity: SellVirtualCardActivity) {
	activity.viewModel.virtualCards.collect(
		SellVirtualCardFlowCollector(activity)
	)
}
