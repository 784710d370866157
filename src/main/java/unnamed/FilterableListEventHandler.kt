/*
 * Reacts to two flows of FilterableListActivity, chosen by mode. Mode 0 receives route code lists
 * and switches between the list and the info container. Any other mode receives view states that
 * drive the shimmer placeholder, an error dialog or the filters. Both paths write straight to the
 * activity's binding, so emit has to run on the main thread.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DataState as DataEvent
import unnamed.LoadingState as ErrorEvent2
import unnamed.RouteNavigationAction as FilterableListAdapter
import unnamed.ViewState as BalanceEvent

class FilterableListEventHandler(
    private val mode: Int,
    private val activity: FilterableListActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not a list gives null and falls into the else branch, where it
                // changes nothing.
                val routeCodes = value as? List<RouteCodeResult>
                if (routeCodes?.isNotEmpty() == true) {
                    activity.binding.infoContainer.hide()
                    activity.binding.list.show()
                    // An existing adapter only has its items replaced. The first non-empty list
                    // instead sets a vertical layout manager and a new adapter whose listener is a
                    // FilterableListMenuHandler.
                    if (activity.binding.list.adapter is FilterableListAdapter) {
                        (activity.binding.list.adapter as FilterableListAdapter).updateItems(
                            routeCodes
                        )
                    } else {
                        activity.binding.list.setLayoutManager(
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        )
                        activity.binding.list.setAdapter(
                            FilterableListAdapter(routeCodes as ArrayList<RouteCodeResult>).apply {
                                listener = FilterableListMenuHandler(activity)
                            }
                        )
                    }
                } else {
                    val emptyList = routeCodes
                    // Only a real empty list hides the list and shows the info container; null
                    // leaves the screen as it is.
                    if (emptyList != null && emptyList.isEmpty()) {
                        activity.binding.list.invisible()
                        activity.binding.infoContainer.show()
                    }
                }
            }

            else -> {
                val event = value as? BalanceEvent
                with(activity) {
                    if (event is ErrorEvent2) {
                        // While loading, the list is hidden behind a running shimmer. When loading
                        // ends, the shimmer stops and FilterableListBinder mode 1 runs once the
                        // hide animation finishes.
                        if (event.loading) {
                            activity.binding.shimmerLayout.startShimmer()
                            binding.list.invisible()
                            binding.shimmerLayout.show()
                        } else {
                            activity.binding.shimmerLayout.stopShimmer()
                            binding.shimmerLayout.hideWithCallback(setOnAnimationFinishedListener = FilterableListBinder(this, 1))
                        }
                    } else if (event is DataEvent<*>) {
                        when (val item = event.data) {
                            RoutesStates.NOT_RESPONDING -> {
                                BaseActivity.showErrorDialogWithCallback(
                                    activity = activity,
                                    title = getString(R.string.error),
                                    message = getString(R.string.routes_not_response),
                                    callback = FilterableListBinder(this, 2)
                                )
                            }

                            // EMPTY and RESET both reset the filters by passing null. Data
                            // matching no branch does nothing.
                            RoutesStates.EMPTY -> {
                                showFilters(null)
                            }

                            RoutesStates.RESET -> {
                                showFilters(null)
                            }

                            is RoutesLoaded -> {
                                val routesLoaded =
                                    item
                                showFilters(routesLoaded.items)
                            }
                        }
                    }
                }
            }
        }
    }
}
