/*
 * Collects the activity view model's navigationEvents, passing each to a CardOptionsEventCollector
 * built with the activity and 0; suspends while collecting.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity
import kotlinx.coroutines.CoroutineScope

class CardOptionsFlowCollector(private val activity: CardOptionsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.navigationEvents
                .collect(CardOptionsEventCollector(activity, 0))
    }
}
