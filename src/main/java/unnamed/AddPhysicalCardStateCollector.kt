/*
 * Collects the view model's events flow into a StateCollector bound to the activity, suspending
 * meanwhile.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardActivity

class AddPhysicalCardStateCollector(private val activity: AddPhysicalCardActivity) {
    suspend fun collect() {
        activity.viewModel.events.collect(StateCollector(activity, 24))
    }
}
