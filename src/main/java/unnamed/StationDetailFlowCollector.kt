/*
 * One collector class serves three flows, and its mode selects how each emitted value is treated.
 * Mode 0 takes SmartStationData and fills the recycler, mode 1 takes a ViewState for favourite
 * actions and turns it into progress, snackbars or an error dialog, and any other mode takes a
 * Boolean favourite flag that sets the toolbar icon and the activity result. A value of the wrong
 * type for the mode throws ClassCastException.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

class StationDetailFlowCollector(private val activity: SmartStationDetailActivity, private val mode: Int): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value?.let {
                    it as SmartStationData
                    // The first emission creates the adapter; later ones replace the existing
                    // adapter's list in place and redraw every row.
                    if (activity.binding.recycler.adapter is SmartStationAdapter2) {
                        val adapter = (activity.binding.recycler.adapter as SmartStationAdapter2)
                        val d = adapter.smartStationData
                        d.smartStations.clear()
                        d.smartStations.addAll(it.smartStations)
                        adapter.notifyDataSetChanged()
                    }
                    else {
                        activity.binding.recycler.layoutManager = LinearLayoutManager(activity.applicationContext)
                        activity.binding.recycler.adapter = SmartStationAdapter2(it, activity)
                        // The shimmer callback is registered only during this first setup.
                        activity.binding.shimmerLayout.onLayoutReady(StationDetailLambda(activity, 2))
                    }

                }
            }
            1 -> {
                (value as ViewState).let {
                    when (it) {
                        is LoadingState -> {
                            if (it.isLoading) { activity.showProgress() }
                            else { activity.hideProgress() }
                        }
                        is DataState<*> -> {
                            // The data of a DataState must be a FavouriteAction.
                            val result = (it.data as FavouriteAction)
                            when (result) {
                                FavouriteAction.ADDED -> ActivityNavigator.showSnackbar(
                                    activity, activity.binding.root, activity.getString(R.string.station_added_to_favourites))
                                FavouriteAction.REMOVED -> ActivityNavigator.showSnackbar(
                                    activity, activity.binding.root, activity.getString(R.string.station_removed_from_favourites))
                                // Choosing the dialog's action runs StationDetailLambda with code
                                // 1.
                                FavouriteAction.ERROR -> activity.showWarningDialogWithCallback(
                                    activity.getString(R.string.data_not_found), activity.getString(R.string.smart_station_fetch_error), { StationDetailLambda(activity, 1)() }
                                )
                                else -> {}
                            }

                        }
                        else -> {}
                    }
                }
            }
            else -> {
                val isFav = value as Boolean
                activity.binding.toolbar.menu.findItem(R.id.app_bar_menu_fav)?.let {
                    // Sets result 2 for a favourite and 3 otherwise; if the menu item is missing,
                    // neither the icon nor the result changes.
                    if (isFav) { it.icon = ContextCompat.getDrawable(activity, R.drawable.ic_start_24); activity.setResult(2) }
                    else { it.icon = ContextCompat.getDrawable(activity, R.drawable.ic_start_outlined_24); activity.setResult(3) }
                }
            }
        }
    }
}
