/*
 * Collects the activity view model's uiState into a PhysicalCardDetailCollector built with 0,
 * suspending while collecting.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity

class PhysicalCardDetailCollector2(private val activity: PhysicalCardDetailActivity) {
    suspend fun collect() {
        val model = activity.viewModel
        val collector = PhysicalCardDetailCollector(activity, 0)
        model.uiState.collect(collector)
    }
}
