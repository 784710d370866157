/*
 * Hands each event from the activity view model's eventChannel to CardQueryEventCollector with
 * index 1.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity

class CardQueryObserver(private val activity: CardQueryActivity) {
    suspend fun observe() {
        activity.viewModel.eventChannel.collect(CardQueryEventCollector(activity, 1))
    }
}
