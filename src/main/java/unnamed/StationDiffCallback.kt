package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel

/**
 * Compares a route's old and new station lists for [RouteStationListAdapter.updateData]: two rows
 * are the same station when their station ids match, and unchanged when all their fields match.
 */
class StationDiffCallback(
    private val oldList: List<RouteStationUiModel>,
    private val newList: List<RouteStationUiModel>,
    private val adapter: RouteStationListAdapter
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].stationId == newList[newItemPosition].stationId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
