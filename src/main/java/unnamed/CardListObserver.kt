/*
 * Collects the view model's cardEvents and hands each one to a CardListEventsCollector for the
 * activity.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity

class CardListObserver(private val activity: CardListActivity) {
    suspend fun observe() =
        activity.viewModel.cardEvents.collect(CardListEventsCollector(activity, 26))
}
