/*
 * Collects the view model events with a ScreenStateCollector bound to the fragment, which is what
 * the parameter named viewModel holds.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel
import kotlinx.coroutines.CoroutineScope

class VirtualTranCardCollector(
    private val viewModel: VirtualTranCardFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val vmView: VirtualTranCardViewModel = viewModel.viewModel
        vmView.events.collect(
            ScreenStateCollector(viewModel, 1)
        )
    }
}
