/*
 * Observes the activity's tag events and, when a tag is not supported, shows the top-up failure
 * text; while it is waiting for a tag, it does nothing.
 */
package unnamed

import com.evsaro.baseapp.ui.common.neartopup.NearTopupActivity
import com.evsaro.coreapp.R

class NearTopupStateCollector(private val activity: NearTopupActivity) {

    suspend fun collect() {
        activity.viewModel.tagEvents.collect {
            when (it) {
                TagNotSupported -> {
                    activity.binding.topupInfoTextView.text = activity.getString(R.string.topup_failure)
                }
                WaitingForTag -> Unit
            }
        }
    }
}
