/*
 * Reacts to values from WhereIsMyBusActivity flows according to the mode chosen at construction.
 * In mode 0 it moves the bus pager to the selected station's position and marks the matching bus
 * as selected in the adapter. In mode 1 it turns route event kinds into error dialogs, snackbars
 * and button fades. In any other mode it opens a dialog with the emitted price list. The view
 * model and binding are read from the activity on each emit, so the activity must be set up before
 * collection begins.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * `WhereIsMyBusActivity` akışlarını [kind] değerine göre işler:
 * 0 seçili otobüs, 1 rota olayları, diğerleri hat fiyat listesi.
 */
internal class WhereIsMyBusEventCollector<T>(
    private val activity: WhereIsMyBusActivity,
    private val kind: Int
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                // The emitted value only decides whether this branch runs; the position comes from
                // looking up selectedStationFlow in busRealTimeState, and a null or absent station
                // leaves the pager unchanged.
                if (value != null) {
                    val viewModel = activity.viewModel
                    val start = viewModel.selectedStationFlow.value
                    val index = start?.let { (viewModel.busRealTimeState.value as List<Any?>?)?.indexOf(it) }
                    if (index != null && index != -1) {
                        activity.binding.viewPager.currentItem = index
                        // Adapter'daki seçili otobüs yeni sayfaya göre güncellenir
                        activity.binding.viewPager.adapter?.let { adapter ->
                            if (adapter is BusViewPagerAdapter && index < adapter.busList.size) {
                                val currentSelected = adapter.selectedBus
                                // If the bus on the new page is already selected, nothing changes;
                                // otherwise the old selection is cleared and only the new item is
                                // redrawn.
                                if (currentSelected?.busId != adapter.busList[index].busId) {
                                    adapter.clearSelection()
                                    adapter.busList[index].isSelected = true
                                    adapter.selectedBus = adapter.busList[index]
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val state = value
                // Only DataState values reach the when, and PRICE_AVAILABLE and NONE do nothing.
                if (state !is LoadingState && state is DataState<*>) {
                    when (state.data) {
                        RouteEventKind.STATIONS_FAILED -> {
                            activity.showErrorMessage(activity.getString(R.string.error), activity.getString(R.string.station_list_not_load))
                        }
                        RouteEventKind.ROUTE_REMOVED -> {
                            activity.fadeButton(false)
                            activity.showSnackbar(activity.binding.root, activity.getString(R.string.route_removed_from_favourites))
                        }
                        RouteEventKind.PRICE_AVAILABLE -> { }
                        RouteEventKind.PRICE_NOT_FOUND -> {
                            activity.showSnackbar(activity.binding.root, activity.getString(R.string.price_list_not_found))
                        }
                        RouteEventKind.ROUTE_ADDED -> {
                            activity.fadeButton(true)
                            activity.showSnackbar(activity.binding.root, activity.getString(R.string.route_added_to_favourite))
                        }
                        RouteEventKind.NONE -> { }
                    }
                }
            }
            else -> {
                // The route's price list (a non-list value throws ClassCastException) opens the
                // prices dialog. It runs in lifecycleScope, and emit returns without waiting for it.
                val list = value as List<*>?
                @Suppress("UNCHECKED_CAST")
                activity.lifecycleScope.launch {
                    RoutePricesDialogFragment().showPrices(activity.supportFragmentManager, list as List<RoutePriceResult>)
                }
            }
        }
    }
}
