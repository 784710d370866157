/*
 * Suspends collecting the view model's errors with a label-0 DealerCentersCollector3 until
 * cancelled.
 */
package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity

internal suspend fun collectDealerCenterErrors(activity : DealerCentersActivity) {
    activity.viewModel.errors.collect(DealerCentersCollector3(activity, 0));
}
