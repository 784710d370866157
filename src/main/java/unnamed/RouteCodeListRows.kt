package unnamed

import android.view.View
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity

// The rows of the route and station search list (RouteCodeListHolder).

/** A row of the mixed route-and-station lists: a route, a station or a section header. */
typealias SelectableEntry = RouteAndStationHolder

/** The row's kind. */
val RouteAndStationHolder.type: RouteAndStationTypes? get() = dataType

/** The view type the adapter gave the holder's row. */
val BaseViewHolder.viewType: Int get() = itemViewType

/** The value, or defaultValue when it is null. */
fun valueOrDefault(defaultValue: Int, value: Int?): Int = value ?: defaultValue

/** A station row (view type 0). */
class StationHolder(val binding: RouteStationItemBinding) : BaseViewHolder(binding.root)

/** A route row (view type 1). */
class RouteRowHolder(val binding: RouteStationItemBinding) : BaseViewHolder(binding.root)

/** A favourite route row (view type 5). */
class RouteAltHolder(val binding: RouteStationItemBinding) : BaseViewHolder(binding.root)

/** A favourite station row (view type 6). */
class StationAltHolder(val binding: RouteStationItemBinding) : BaseViewHolder(binding.root)

/** A section header row (view types 2, 3, 7, 8 and 9). */
class HeaderHolder(val binding: ListHeaderBinding) : BaseViewHolder(binding.root)

/**
 * A station row's click: the list's screen opens the station's detail. Plain rows pass [type] 1
 * and favourite rows 0; both open it the same way.
 */
class StationRowClickListener(
    private val holder: RouteCodeListHolder,
    private val station: ActiveStationModel,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (holder.callback as SelectableListActivity).openStationDetail(station)
    }
}

/** The transport type codes of the routes' "ulasimTipi" (the backend's GetTransportTypes codes). */
enum class TransportType(val int: Int) {
    BUS(1),
    TRAM(2),
    CABLE_CAR(3)
}
