/*
 * Suspends collecting the view model's cardState flow, passing every value to ResultCollector2
 * with kind 2.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity
import com.evsaro.baseapp.ui.virtual.cardlist.CardListViewModel

class CardListCollector(private val activity: CardListActivity) {
  suspend fun run(): Unit {
    val value: CardListViewModel = activity.viewModel
    value.cardState.collect(ResultCollector2(activity, 2))
  }
}
