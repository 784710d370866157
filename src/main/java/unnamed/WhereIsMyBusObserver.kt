/*
 * Acts as one function object for several values that WhereIsMyBusFragment observes: invoke casts
 * its argument according to kind and calls one handler. Kind 0 builds or refills the station
 * adapter on plaqueValue, 1 marks stations that have buses, 2 scrolls, 3 writes the route column
 * texts, and any other kind selects a station. Kinds 1, 2 and the default do nothing until kind 0
 * has installed a StationListAdapter. Every handler uses binding!!, so each must run while the
 * view exists.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.data.models.routestation.RouteStation

/** Observer callbacks for [WhereIsMyBusFragment]; [kind] selects which one runs. */
class WhereIsMyBusObserver(
    private val host: WhereIsMyBusFragment,
    private val kind: Int
) : (Any?) -> Unit {

    private fun onStationListChanged(value: List<RouteStation>) {
        val rv = host.binding!!.plaqueValue
        if (rv.adapter !is StationListAdapter) {
            rv.layoutManager = LinearLayoutManager(host.context)
            // This cast throws unless the observed list is an ArrayList.
            val adapter = StationListAdapter(value as ArrayList<RouteStation>, host)
            host.binding!!.plaqueValue.adapter = adapter
        } else {
            val rte = host.binding!!.plaqueValue.adapter as StationListAdapter
            val stn = rte.stations
            // The size is captured before clearing; e.g. 12 old and 9 new stations notify removal
            // of positions 0 to 11, then insertion of 0 to 8.
            val sz = stn.size
            stn.clear()
            rte.notifyItemRangeRemoved(0, sz)
            stn.addAll(value)
            rte.notifyItemRangeInserted(0, stn.size)
        }
    }

    private fun onBusListChanged(value: List<BusItem>) {
        // An empty bus list returns early, so the markers already set are left in place.
        if (value.isEmpty()) return
        val rv = host.binding!!.plaqueValue
        if (rv.adapter is StationListAdapter) {
            val rte = host.binding!!.plaqueValue.adapter as StationListAdapter
            val stn = rte.stations
            var index = 0

            // Clear all
            for (st in stn) {
                // Only rows whose busLeave flag was 1 are reset and refreshed.
                if (st.busLeave == 1) {
                    stn[index].busLeave = 0
                    rte.notifyItemChanged(index)
                }
                index++
            }

            // Fill selected
            for (bus in value) {
                // Each bus marks the first station sharing its stopId, and a bus at a stop missing
                // from the list is ignored.
                val station = stn.find { it.stopId == bus.stopId }
                station?.let {
                    val pos = stn.indexOf(station)
                    stn[pos].busLeave = 1
                    rte.notifyItemChanged(pos)
                }
            }
        }
    }

    private fun onScrollToId(value: Int) {
        val rv = host.binding!!.plaqueValue
        if (rv.adapter is StationListAdapter) {
            val lm = host.binding!!.plaqueValue.layoutManager as LinearLayoutManager
            // The value is treated as an adapter position and placed at the top of the list with
            // zero offset.
            lm.scrollToPositionWithOffset(value, 0)
        }
    }

    private fun onStationSelected(value: RouteStation) {
        val rv = host.binding!!.plaqueValue
        if (rv.adapter is StationListAdapter) {
            val rte = host.binding!!.plaqueValue.adapter as StationListAdapter
            // clearSelection runs first, and then only the station matching stopId is flagged and
            // stored as selectedStation.
            rte.clearSelection()
            val station = rte.stations.find { it.stopId == value.stopId }
            station?.let {
                val pos = rte.stations.indexOf(station)
                if (pos > -1) {
                    rte.stations[pos].isSelected = true
                    rte.selectedStation = rte.stations[pos]
                    rte.notifyItemChanged(pos)
                }
            }
        }
    }

    private fun onRouteInfoChanged(routeNull: RouteCodeResult) {
        host.binding!!.speedIcon.text = routeNull.getMobileColumnLeft()
        // The right column falls back to empty text when it is null.
        host.binding!!.plaqueIcon.text = routeNull.getMobileColumnRight() ?: ""
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Any kind outside 0 to 3 goes to station selection, and an argument of the wrong type
        // throws ClassCastException.
        when (this.kind) {
            0 -> onStationListChanged(p1 as List<RouteStation>)
            1 -> onBusListChanged(p1 as List<BusItem>)
            2 -> onScrollToId(p1 as Int)
            3 -> onRouteInfoChanged(p1 as RouteCodeResult)
            else -> onStationSelected(p1 as RouteStation)
        }
    }
}
