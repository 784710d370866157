/*
 * Passes each card-query result from the view model to a CardQueryEventCollector.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity

class CardQueryCollector(private val activity: CardQueryActivity) {

    suspend fun collect() {
        activity.viewModel.resultChannel.collect(CardQueryEventCollector(activity, 0))
    }
}
