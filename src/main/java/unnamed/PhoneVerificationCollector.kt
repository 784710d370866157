/*
 * Collects the view model's events into a StateCollector built from the activity and 27.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationActivity

internal class PhoneVerificationCollector(
    private val activity: PhoneVerificationActivity,
) {
    suspend fun collect() {
        activity.viewModel.events.collect(StateCollector(activity, 27))
    }
}
