/*
 * Collects the view model's resultFlow, handing each value to a StateCollector built from the
 * activity and 15.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity

internal suspend fun collectGreenPay(activity: GreenPayActivity) {
    val flowCollector = StateCollector(activity, 15)
    activity.viewModel.resultFlow.collect(flowCollector)
}
