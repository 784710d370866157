/*
 * Suspending block that reads the fragment's view model and collects its navigation events into a
 * CardCenterScheduleCollector built for the fragment with 2.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import kotlinx.coroutines.CoroutineScope

class CardApplicationCollector2(val fragment: CardDeliveryInfoFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: CardApplicationViewModel = fragment.viewModel
        viewModel.navigationEvents.collect(CardCenterScheduleCollector(fragment, 2))
    }
}
