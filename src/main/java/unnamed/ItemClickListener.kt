/*
 * Shared click listener for many list adapters, where kind picks both the adapter class that
 * target is cast to and the callback it fires. Each branch reads the item at the position captured
 * when the listener was built and hands it to that adapter's listener or callback. The search
 * branch also keeps a single selection.
 */
package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.payment.PaymentActivity

/**
 * kind must match the adapter class of target, or the cast in its branch throws
 * ClassCastException. position is fixed at creation, so it must be rebuilt whenever rows shift.
 */
internal class ItemClickListener(
    private val target: RecyclerAdapterBase,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                (target as DateHeaderAdapter).let {
                    it.dateSelectionCallback.invoke(it.items[position])
                }
            }

            1 -> {
                (target as CardCenterDateTimeAdapter).let {
                    it.listener.invoke(it.items[position])
                }
            }

            2 -> {
                (target as CardCenterAdapter).let {
                    it.onCardTypeClick.invoke(it.cardTypes[position])
                }
            }

            3 -> {
                (target as CardListAdapter).let {
                    it.listener.invoke(it.items[position])
                }
            }

            4 -> {
                (target as RouteScheduleAdapter).let {
                    // No click listener means the click is ignored.
                    if (it.clickListener != null) {
                        val item = it.viewModel.times[position]
                        it.clickListener.onClick(item)
                    }
                }
            }

            5 -> {
                (target as SearchAdapter).let {
                    val currentItems = it.items
                    // Single selection: with item 2 selected and row 4 clicked, item 2 is cleared
                    // and redrawn, then item 4 is set and redrawn, and only then is the callback
                    // told.
                    val selected = currentItems.firstOrNull { entry -> entry.selected }
                    val index = currentItems.indexOf(selected)
                    if (index != -1) {
                        val item = currentItems[index] as SearchItem
                        item.selected = false
                        it.notifyItemChanged(index)
                    }
                    // Clicking the row that is already selected clears and then sets it again, so
                    // it stays selected and the callback still fires.
                    val currentItem = currentItems[position]
                    (currentItem as SearchItem).selected = true
                    it.notifyItemChanged(position)
                    it.callback?.onSearchSelected(currentItems[position])
                }
            }

            6 -> {
                (target as CardAndPlanAdapter).let {
                    (it.listener as PaymentActivity).onRemoveClick(it.items[position])
                }
            }

            7 -> {
                (target as TripStationAdapter).let {
                    // The offset maps row 1 to stations[0], so row 0 is not a station, and
                    // clicking it would read index -1 and throw.
                    it.listener.onItemSelected(it.stations[position - 1])
                }
            }

            8 -> {
                // This cast smart-casts target for the next line and throws if target is not a
                // TariffAdapter.
                target as TariffAdapter
                target.listener.onLinesClick(target.items[position])
            }

            else -> {
                (target as NavMenuAdapter).let {
                    // Kind 9 and every other unmatched kind fall through to the navigation menu
                    // adapter.
                    it.listener.handleAction(it.items[position])
                }
            }
        }
    }
}
