package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind 0 treats every value as the history list; any other kind treats it as a ViewState, and a
 * value of another type throws ClassCastException.
 */
class CardQueryEventCollector(private val activity: CardQueryActivity, private val kind: Int) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val list = value as List<CardQueryHistoryItem>
                with(activity.binding.historyRecyclerView) {
                    // An existing adapter is reused and its list replaced in place; the adapter
                    // and layout manager are only created on the first list.
                    if (adapter is CardQueryHistoryAdapter) {
                        val historyAdapter = adapter as CardQueryHistoryAdapter
                        historyAdapter.items.clear()
                        historyAdapter.items.addAll(list)
                        historyAdapter.refresh()
                    } else {
                        val historyAdapter = CardQueryHistoryAdapter(
                            ArrayList<CardQueryHistoryItem>().apply { addAll(list) },
                            { menuItem, itemData ->
                                val index = activity.binding.historyRecyclerView.getChildAdapterPosition(itemData.itemView)
                                val items = (itemData.adapter as CardQueryHistoryAdapter).items
                                // getChildAdapterPosition returns NO_POSITION (-1) for a detached
                                // view, so the range check also guards against that.
                                if (index in items.indices) {
                                    val historyItem = items[index]
                                    // Items without a card number ignore every menu action.
                                    if (historyItem.cardNumber != null) {
                                        when (menuItem.itemId) {
                                            R.id.menu_remove -> {
                                                activity.viewModel.removeItem(historyItem)
                                                // This checks the adapter's own list right after
                                                // removeItem, not the list from the next emission.
                                                if (items.isEmpty()) {
                                                    activity.binding.emptyHistoryText.setText(R.string.card_query_fav_empty)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        )
                        layoutManager = LinearLayoutManager(activity)
                        adapter = historyAdapter
                    }
                }
            }
            else -> {
                val viewState = value as ViewState
                if (viewState is LoadingState) {
                    activity.toggleProgress(viewState.isLoading)
                } else if (viewState is DataState) {
                    // Only the first two results update the screen; the others are ignored here.
                    when (viewState.data as CardQueryEvent) {
                        CardQueryState.USER_NOT_FOUND -> activity.showInvalidCard()
                        CardQueryState.CARD_INVALID -> activity.showInvalidCard()
                        CardQueryState.NOT_EVALUATED, CardQueryState.SHOULD_EVALUATE -> {}
                        CardQueryState.IN_PROGRESS -> {}
                        else -> {}
                    }
                }
            }
        }
    }
}
