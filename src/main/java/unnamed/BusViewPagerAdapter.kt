/*
 * Shows a list of buses in a RecyclerView with two layouts: one for rows whose item has isSelected
 * set, and one for all other rows. Tapping an unselected row's card or map button calls selectBus,
 * which clears earlier selections, marks the tapped item, records it in selectedBus, refreshes the
 * changed rows and reports it to the listener. Tapping the selected row instead sends its
 * selection state and coordinates to listener.onShowOnMap. The isSelected flags inside busData are
 * the shared state: getItemViewType reads them, so a row switches layout only after
 * notifyItemChanged rebinds it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R

class BusViewPagerAdapter(
    private val busData: ArrayList<BusItem>,
    @JvmField val listener: BusSelectListener
) : RecyclerAdapterBase() {

    /**
     * Holds the last bus picked through selectBus; clearSelection resets the flags in busData but
     * leaves this field set.
     */
    var selectedBus: BusItem? = null

    override fun getItemCount(): Int {
        return busData.size
    }

    /**
     * Returns view type 1 for a selected item and 0 otherwise; onCreateViewHolder and
     * onBindViewHolder both branch on these two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (busData[position].isSelected) 1
        else 0
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemViewpagerBusSelectedBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                BusSelectedViewHolder(binding)
            }
            else -> {
                val binding = ItemViewpagerBusBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                BusItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                if (holder is BusSelectedViewHolder) {
                    with(holder) {
                        val context = binding.root.context
                        busData[position].let {
                            binding.disabledText.text = getBusLabel(context, position, it)
                            // The button and the whole card run the same map callback. It reads
                            // isSelected and the coordinates from the item when the click happens.
                            binding.buttonShowOnMap.setOnClickListener { view ->
                                listener.onShowOnMap(it.isSelected, it.latitude.toDouble(), it.longitude.toDouble())
                            }
                            binding.card.setOnClickListener { view ->
                                listener.onShowOnMap(it.isSelected, it.latitude.toDouble(), it.longitude.toDouble())
                            }
                        }
                    }
                }
            }
            0 -> {
                if (holder is BusItemViewHolder) {
                    with(holder) {
                        val context = binding.root.context
                        busData[position].let {
                            binding.plaqueValue.text = getBusLabel(context, position, it)
                            // The handlers capture the bound position, and selectBus later uses it
                            // as an index into busData.
                            binding.buttonShowOnMap.setOnClickListener { view ->
                                selectBus(position, it)
                            }
                            binding.card.setOnClickListener { view ->
                                selectBus(position, it)
                            }
                        }
                    }
                }
            }
        }
    }

    fun selectBus(position: Int, busItem: BusItem) {
        // Clearing first keeps one row in the selected layout. Example: with index 2 selected,
        // tapping index 4 resets and redraws index 2, then sets and redraws index 4.
        clearSelection()
        busData[position].isSelected = true
        selectedBus = busData[position]
        notifyItemChanged(position)
        // The listener gets the busItem argument, while selectedBus comes from busData[position];
        // from onBindViewHolder both are the same object.
        listener.onBusSelected(busItem)
    }

    fun clearSelection() {
        // Resets every selected item, not only the first one found, and redraws each so it goes
        // back to view type 0.
        busData.forEachIndexed { index, busItem ->
            if (busItem.isSelected) {
                busData[index].isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    companion object {
        fun getBusLabel(context: Context, index: Int, busItem: BusItem): String {
            var busLabel = ""
            // city 21 labels buses by their position in the list
            if ((context.applicationContext as BaseApplication).selectedCityId == 21) {
                // The label is one-based: index 0 gives the bus string followed by " - 1".
                busLabel = "${context.getString(R.string.bus)} - ${index + 1}"
            } else {
                // Falls back to an empty label when displayName returns null.
                busLabel = busItem.displayName() ?: ""
            }
            return busLabel
        }
    }

    /** The adapter's bus list, which its hosts refresh in place. */
    val busList: ArrayList<BusItem> get() = busData
}
