/*
 * Passes values from flows on the card query screen to the activity, and kind decides how each
 * value is read. Kind 0 takes the value as a list of query history entries and fills the history
 * RecyclerView. Any other kind takes it as a view state that either toggles the progress indicator
 * or shows the card-not-found screen. The adapter and layout manager are set up on the first
 * history emission, and later emissions refresh that adapter in place.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity
import kotlinx.coroutines.flow.FlowCollector

class CardQueryEventCollector(private val activity: CardQueryActivity, private val kind: Int) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val list = value as List<QueryHistory>
                with(activity.binding.historyRecyclerView) {
                    // On later emissions the existing adapter's items are replaced wholesale and a
                    // full rebind is requested, so an empty list clears the history.
                    if (adapter is CardQueryHistoryAdapter) {
                        val historyAdapter = adapter as CardQueryHistoryAdapter
                        historyAdapter.items.clear()
                        historyAdapter.items.addAll(list)
                        historyAdapter.notifyDataSetChanged()
                    } else {
                        val historyAdapter = CardQueryHistoryAdapter(
                            ArrayList<QueryHistory>().apply { addAll(list) },
                            NavMenuHandler(activity, 1)
                        )
                        // The layout manager is set only when the adapter is first created.
                        layoutManager = LinearLayoutManager(activity)
                        adapter = historyAdapter
                    }
                }
            }
            else -> {
                // A value of any other type makes this cast throw ClassCastException, which ends
                // the collection.
                val viewState = value as ViewState
                if (viewState is LoadingState) {
                    activity.toggleProgress(viewState.isLoading)
                } else if (viewState is DataState<*>) {
                    // Only the first two results update the screen; the others are ignored here.
                    when (viewState.data as CardQueryEvent) {
                        CardQueryState.USER_NOT_FOUND -> activity.showCardNotFound()
                        CardQueryState.CARD_INVALID -> activity.showCardNotFound()
                        CardQueryState.NOT_EVALUATED, CardQueryState.SHOULD_EVALUATE -> {}
                        CardQueryState.IN_PROGRESS -> {}
                        else -> {}
                    }
                }
            }
        }
    }
}
