/*
 * Applies route-map flow values to RouteMapActivity's views, and the mode fixed at construction
 * decides how each emitted value is cast and applied.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the direction flow of the fragment's view model with a ResultCollector2 built from the
 * fragment; collect suspends until that flow completes or the coroutine is cancelled.
 */
private suspend fun RouteMapCollector(viewModel: RouteMapFragment) {
    viewModel.viewModel.value.directionFlow.collect(ResultCollector2(viewModel));
}

/**
 * A collector implementation for [RouteMapActivity].
 */
class RouteMapCollector(private val activity: RouteMapActivity, private val mode: Int) : FlowCollector <Any?> {
    companion object {
        const val UI_STATE_CHANGED = 0
        const val IS_ROUTE_FAVOURITE = 1
        const val ROUTE_EVENT = 2
    }
    override suspend fun emit(value: Any?) {
        // The mode picks the cast: 0 expects a List<BusOnServer>, 1 expects a Boolean, and any
        // other mode, 2 included, expects a RouteEvent. A value of another type throws
        // ClassCastException at the cast.
        when (mode) {
            UI_STATE_CHANGED -> {
                val buses: List<BusOnServer> = value as List<BusOnServer>
                val adapter = activity.binding.busPager.adapter as BusPagerAdapter
                // Replace the content of the adapter with new data
                RouteMapActivity.replaceAdapterBusData(adapter, buses)
                // Asks the bus container to lay out again once the adapter holds the new buses.
                activity.binding.busContainer.requestLayout()
            }
            IS_ROUTE_FAVOURITE -> RouteMapActivity.updateFavouriteIcon(
                activity, (value as Boolean)
            )


            else -> when (value as RouteEvent) {
                // Either favourite event updates the icon first and then shows a message, while
                // other RouteEvents are ignored.
                RouteAddedToFavourite -> {
                    RouteMapActivity.updateFavouriteIcon(activity, true)
                    showMessage(activity,
                        activity.binding.root,
                        activity.getString(R.string.route_added_to_favourite)
                    )
                }
                RouteRemovedFromFavourite -> {
                    RouteMapActivity.updateFavouriteIcon(activity, false)
                    showMessage(activity,
                        activity.binding.root,
                        activity.getString(R.string.route_removed_from_favourites)
                    )
                }
                else -> Unit
            }
        }
    }
}
