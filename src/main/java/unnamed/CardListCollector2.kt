/*
 * Passes a new CardListCollector to the activity's repeatOnState with LifecycleState2.STARTED,
 * suspending until that call returns.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity

class CardListCollector2(private val activity: CardListActivity) {
    suspend fun run() {
        activity.repeatOnState(LifecycleState2.STARTED, CardListCollector(activity))
    }
}
