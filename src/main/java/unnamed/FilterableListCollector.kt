/*
 * Collects the activity view model's mutableState until cancelled and hands each value to
 * FilterableListEventHandler variant 0.
 */
package unnamed

import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity

suspend fun FilterableListCollector(activity: FilterableListActivity): Nothing =
    activity.viewModel.mutableState.collect(FilterableListEventHandler(0, activity))
