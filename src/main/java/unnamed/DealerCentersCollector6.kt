/*
 * Turns emissions from the dealer-center flows into updates on the fragment's binding. For the
 * list flow, the first non-empty list builds the adapter, divider and layout manager, and later
 * lists swap the adapter's items in place; an empty list hides the list and shows the not-found
 * message. UI-state values go straight to the fragment's handleUiState. A selected center scrolls
 * the list to it and moves the single selection flag onto it. The selection branch acts only once
 * the list branch has installed the adapter, and does nothing before that.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat as ContextCompatHelper2
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.evsaro.coreapp.R
import com.google.android.material.divider.MaterialDividerItemDecoration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the dealer-center flows of [fragment]; [kind] picks the flow:
 * 0 the center list, 1 and 2 the UI state, any other the selected center.
 */
class DealerCentersCollector6(
    private val fragment: DealerCentersFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each branch casts value to the type its kind expects without a check, so a value of another
     * type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val centerModelList = value as List<DealerCenterModel>
                if (centerModelList.isNotEmpty()) {
                    fragment.binding.list.visibility = View.VISIBLE
                    fragment.binding.errorInfoContainer.visibility = View.GONE
                    // The adapter and decoration are set up once; later lists reuse the adapter,
                    // so the divider decoration is not added a second time.
                    if (fragment.binding.list.adapter !is DealerCentersListAdapter) {
                        // The emitted list is copied, so the adapter's items are a separate
                        // ArrayList that the update branch can clear and refill.
                        val dealerCentersListAdapter = DealerCentersListAdapter(ArrayList(centerModelList))
                        val itemDecoration = MaterialDividerItemDecoration(fragment.requireContext(), LinearLayoutManager.VERTICAL)
                        val dividerColor = ContextCompatHelper2.getColor(fragment.requireContext(), R.color.primary_stroke_color)
                        itemDecoration.dividerColor = dividerColor
                        // The thickness is in pixels, and no divider is drawn after the last row.
                        itemDecoration.dividerThickness = 1
                        itemDecoration.isLastItemDecorated = false
                        fragment.binding.list.run {
                            layoutManager = LinearLayoutManager(context)
                            addItemDecoration(itemDecoration)
                            adapter = dealerCentersListAdapter
                        }
                        dealerCentersListAdapter.dealerItemClickListener = DealerItemClickListener(fragment)
                    } else {
                        val adapter = fragment.binding.list.adapter as DealerCentersListAdapter
                        val newList = ArrayList(centerModelList)
                        val selectedItem = adapter.selected
                        val items = adapter.items
                        // Selection is cleared before the items are replaced, so no stale
                        // isSelected flag or selected reference survives into the new list.
                        selectedItem?.let {
                            // indexOf relies on model equality; at -1 the old selection is no
                            // longer in items, so only the selected reference is cleared.
                            val index = items.indexOf(selectedItem)
                            if (index > -1) {
                                items[index].isSelected = false
                                adapter.notifyItemChanged(index)
                            }
                            adapter.selected = null
                        }
                        // The size is read before clear so the removal notice covers every old
                        // row, e.g. 5 old and 3 new items give notifyItemRangeRemoved(0, 5) and
                        // then notifyItemRangeInserted(0, 3).
                        val size = items.size
                        items.clear()
                        adapter.notifyItemRangeRemoved(0, size)
                        items.addAll(newList)
                        adapter.notifyItemRangeInserted(0, items.size)
                    }
                } else {
                    // INVISIBLE keeps the list's layout space while the error container is shown.
                    fragment.binding.list.visibility = View.INVISIBLE
                    fragment.binding.errorText.text = fragment.getString(R.string.search_not_found)
                    fragment.binding.errorInfoContainer.visibility = View.VISIBLE
                }
            }
            1, 2 -> {
                val baseProfileUiModel = value as ViewState
                fragment.handleUiState(baseProfileUiModel)
            }
            else -> {
                val dealerCenterModel = value as DealerCenterModel
                if (fragment.binding.list.adapter is DealerCentersListAdapter) {
                    val dealerCentersListAdapter = fragment.binding.list.adapter as DealerCentersListAdapter
                    // The row of the emitted center is scrolled to the top of the list with offset
                    // 0.
                    val ind = dealerCentersListAdapter.items.indexOf(dealerCenterModel)
                    val linearLayout = fragment.binding.list.layoutManager as LinearLayoutManager
                    linearLayout.scrollToPositionWithOffset(ind, 0)
                }
                if (fragment.binding.list.adapter is DealerCentersListAdapter) {
                    val dealerCentersListAdapter = fragment.binding.list.adapter as DealerCentersListAdapter
                    val selected = dealerCentersListAdapter.selected
                    val indexOfSelected = selected?.let { dealerCentersListAdapter.items.indexOf(it) }
                    // The previous item is deselected first, so at most one item carries
                    // the isSelected flag.
                    if (indexOfSelected != null && indexOfSelected > -1) {
                        dealerCentersListAdapter.items[indexOfSelected].isSelected = false
                        dealerCentersListAdapter.notifyItemChanged(indexOfSelected)
                    }
                    // Only a center found in items is selected, and selected then refers to the
                    // list's own instance rather than the emitted object.
                    val index = dealerCentersListAdapter.items.indexOf(dealerCenterModel)
                    if (index > -1) {
                        dealerCentersListAdapter.items[index].isSelected = true
                        dealerCentersListAdapter.selected = dealerCentersListAdapter.items[index]
                        dealerCentersListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
