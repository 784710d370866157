/*
 * Adapts a mixed list of routes, stations, favourites and section headers for a RecyclerView.
 * getItemViewType maps each entry's type to an integer code, onCreateViewHolder builds the holder
 * class for that code, and onBindViewHolder casts the holder and the item back by the same code,
 * so the three tables must agree. Row clicks get listeners that receive this adapter, the item and
 * a flag: 1 for regular rows, 0 for favourites. Header rows count the matching entries in the same
 * list to fill their subtitles.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity
import com.evsaro.coreapp.R

/**
 * Every item in dataLists.items must be a SelectableEntry whose class matches its type:
 * ActiveStationModel for station types and RouteCodeResult for route types. Otherwise the casts in
 * onBindViewHolder throw ClassCastException.
 */
class RouteCodeListHolder(
    val dataLists: SelectableResult,
    host: SelectableListActivity
) : RecyclerAdapterBase() {

    /**
     * This compiles only because SelectableListActivity is a SelectableListHost.
     */
    val host: SelectableListHost = host

    /** The screen that the rows' clicks open routes and stations on. */
    @JvmField val callback: SelectableListHost = host

    /**
     * One row per entry, headers included.
     */
    override fun getItemCount(): Int {
        return dataLists.items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every item is cast to SelectableEntry here, so an item of any other class fails at this
        // point.
        val dataItem = (dataLists.items[position] as SelectableEntry).type
        // Maps each entry type to the view type used in onCreateViewHolder / onBindViewHolder
        return when (dataItem) {
            // No type maps to code 4.
            RouteAndStationTypes.FAV_ROUTE -> 5
            RouteAndStationTypes.FAV_STATION -> 6
            RouteAndStationTypes.STATION -> 0
            // An entry with a null type is shown as a plain route row.
            null, RouteAndStationTypes.ROUTE -> 1
            RouteAndStationTypes.FAV_HEADER_ROUTE -> 2
            RouteAndStationTypes.FAV_HEADER_STATION -> 3
            RouteAndStationTypes.HEADER_STATION -> 8
            RouteAndStationTypes.HEADER_ROUTE -> 7
            RouteAndStationTypes.HEADER_SEARCH_RESULT -> 9
        }
    }

    /**
     * Dispatches on the holder's viewType, the code picked in getItemViewType, and casts the item
     * at position to the class that code implies.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewType = holder.viewType
        val lists = dataLists
        when (viewType) {
            0 -> {
                holder as StationHolder
                with(lists.items[position] as ActiveStationModel) {
                    holder.binding.apply {
                        labelTitle.text = description
                        labelSubtitle.text = valueOrDefault(0, stationId).toString()
                        imageLogo.setImageResource(R.drawable.ic_station_signboard)
                        // Flag 1 marks a regular station row; the favourite station binding under
                        // code 6 passes 0.
                        mainContainer.setOnClickListener(StationRowClickListener(this@RouteCodeListHolder, this@with, 1))
                    }
                }
            }
            1 -> {
                holder as RouteRowHolder
                with(lists.items[position] as RouteCodeResult) {
                    holder.binding.apply {
                        labelTitle.text = this@with.mobileColumnRight
                        labelSubtitle.text = this@with.mobileColumnLeft
                        when (transportType) {
                            // transportType is compared with the enum's int rendered as text; any
                            // other value, null included, shows the bus icon.
                            TransportType.TRAM.int.toString() -> imageLogo.setImageResource(R.drawable.ic_tram)
                            TransportType.CABLE_CAR.int.toString() -> imageLogo.setImageResource(R.drawable.ic_cable_car_cabin)
                            else -> imageLogo.setImageResource(R.drawable.ic_bus)
                        }
                        // Only the regular route row hides the title when mobileColumnRight is
                        // null or empty.
                        labelTitle.visibility = if (this@with.mobileColumnRight.isNullOrEmpty()) View.GONE else View.VISIBLE
                        mainContainer.setOnClickListener(RouteCodeClickListener(this@RouteCodeListHolder, this@with, 1))
                    }
                }
            }
            2 -> {
                holder as HeaderHolder
                // Scans the whole list on every bind of this header; with three favourite routes
                // the subtitle reads 3 and is shown, with none it is hidden.
                val countFavRoutes = lists.items.filter { (it as SelectableEntry).type === RouteAndStationTypes.FAV_ROUTE }.size
                holder.binding.apply {
                    labelTitle.text = mainContainer.context.getString(R.string.favourites_routes)
                    labelSubtitle.text = countFavRoutes.toString()
                    if (countFavRoutes == 0) subTitle.hide() else subTitle.show()
                }
            }
            3 -> {
                holder as HeaderHolder
                val countStationFav = lists.items.filter { (it as SelectableEntry).type === RouteAndStationTypes.FAV_STATION }.size
                holder.binding.apply {
                    labelTitle.text = mainContainer.context.getString(R.string.favourite_stations)
                    labelSubtitle.text = countStationFav.toString()
                    if (countStationFav == 0) subTitle.hide() else subTitle.show()
                }
            }
            5 -> {
                holder as RouteAltHolder
                with(lists.items[position] as RouteCodeResult) {
                    holder.binding.apply {
                        labelTitle.text = this@with.mobileColumnRight
                        labelSubtitle.text = this@with.mobileColumnLeft
                        when (transportType) {
                            TransportType.TRAM.int.toString() -> imageLogo.setImageResource(R.drawable.ic_tram)
                            TransportType.CABLE_CAR.int.toString() -> imageLogo.setImageResource(R.drawable.ic_cable_car_cabin)
                            else -> imageLogo.setImageResource(R.drawable.ic_bus)
                        }
                        // Same layout as the regular route row, but the click passes flag 0 to
                        // mark a favourite.
                        mainContainer.setOnClickListener(RouteCodeClickListener(this@RouteCodeListHolder, this@with, 0))
                    }
                }
            }
            6 -> {
                holder as StationAltHolder
                with(lists.items[position] as ActiveStationModel) {
                    holder.binding.apply {
                        labelTitle.text = description
                        labelSubtitle.text = valueOrDefault(0, stationId).toString()
                        imageLogo.setImageResource(R.drawable.ic_station_signboard)
                        mainContainer.setOnClickListener(StationRowClickListener(this@RouteCodeListHolder, this@with, 0))
                    }
                }
            }
            7 -> {
                holder as HeaderHolder
                // Unlike the favourite headers, an empty section here shows subTitle with
                // data_not_found, and a non-empty one hides it.
                val countFavRoutes = lists.items.filter { (it as SelectableEntry).type === RouteAndStationTypes.ROUTE }.size
                holder.binding.apply {
                    labelTitle.text = mainContainer.context.getString(R.string.all_routes)
                    labelSubtitle.text = countFavRoutes.toString()
                    if (countFavRoutes == 0) {
                        subTitle.text = mainContainer.context.getText(R.string.data_not_found)
                        subTitle.show()
                    } else subTitle.hide()
                }
            }
            8 -> {
                holder as HeaderHolder
                val countFavRoutes = lists.items.filter { (it as SelectableEntry).type === RouteAndStationTypes.STATION }.size
                holder.binding.apply {
                    labelTitle.text = mainContainer.context.getString(R.string.all_stations)
                    labelSubtitle.text = countFavRoutes.toString()
                    if (countFavRoutes == 0) {
                        subTitle.text = mainContainer.context.getText(R.string.data_not_found)
                        subTitle.show()
                    } else subTitle.hide()
                }
            }
            9 -> {
                holder as HeaderHolder
                // Subtracting one leaves out this header row itself, which assumes the list holds
                // exactly one such header; five items give 4, and a list with only the header
                // gives 0 and shows search_result_not_found.
                val countFavRoutes = lists.items.size - 1
                holder.binding.apply {
                    labelTitle.text = mainContainer.context.getString(R.string.search_result)
                    labelSubtitle.text = countFavRoutes.toString()
                    if (countFavRoutes == 0) {
                        subTitle.text = mainContainer.context.getString(R.string.search_result_not_found)
                        subTitle.show()
                    } else subTitle.hide()
                }
            }
        }
    }


    /**
     * Codes 2, 3, 7, 8 and 9 share the header layout. Codes 1, 5, 6 and the default all inflate
     * the same row layout but differ in holder class, which onBindViewHolder casts to.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                // attachToParent is false because RecyclerView attaches the row view itself.
                RouteRowHolder(RouteStationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2, 3, 7, 8, 9 -> {
                HeaderHolder(ListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            5 -> {
                RouteAltHolder(RouteStationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            6 -> {
                StationAltHolder(RouteStationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // Any other code, 0 included, gets a StationHolder.
                StationHolder(RouteStationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}
