/*
 * Searches the view model's list items against a query and posts the result to its uiState. A
 * non-empty query keeps only ROUTE and STATION items that pass the transport filter and match some
 * field, with a Skeleton at the head. An empty query posts every item that passes the transport
 * filter, with no data-type restriction and no Skeleton. Either way the query is then cleared and
 * the call suspends for 250 ms.
 */
package unnamed

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListViewModel
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Filters route and station lists based on search query and transport type filter.
 *
 * If query is empty:
 * - Posts all items (filtered by transport type)
 *
 * If query is not empty:
 * - Posts a skeleton item followed by the routes and stations matching the query
 * - Searches in multiple fields depending on item type:
 *
 * RouteCodeResult:
 * - description
 * - code
 * - routeNo
 * - routeCodeDescription
 * - mobileColumnLeft
 * - mobileColumnRight
 *
 * ActiveStationModel:
 * - description
 * - stationId
 *
 * Query matching:
 * - Case-insensitive
 */
private suspend fun filterRouteStations(
    query: String,
    viewModel: SelectableListViewModel
) {
    // This list is built up front but only posted by the non-empty branch, so the Skeleton is
    // always its first element there.
    val filterItems = mutableListOf<SelectableItem?>()
    filterItems.add(Skeleton())
    // The query and every searched field are lowercased with the same default locale, so the
    // case-insensitive comparison agrees on both sides.
    query.lowercase(Locale.getDefault()).let { searchWord ->
        if (searchWord.isNotEmpty()) {
            viewModel.selectableListItems?.items?.filter { (it.dataType == RouteAndStationTypes.ROUTE
                    || it.dataType == RouteAndStationTypes.STATION) }?.filter {
                // Stations and other non-route items always pass. A route passes only when its
                // transportType equals the filter value's string, e.g. a filter value of 3 keeps
                // routes whose transportType is "3".
                if (viewModel.filter != EnumType.ALL) {
                    if (it is RouteCodeResult) {
                        it.transportType == viewModel.filter.value.toString()
                    } else {
                        true
                    }
                } else {
                    true
                }
            }?.forEach {

                // Each item is added at most once, because the else-if chain stops at the first
                // field that matches.
                if (it is ActiveStationModel) {
                    if (it.description?.lowercase(Locale.getDefault())?.contains(searchWord) == true) {
                        filterItems.add(it)
                    }else if (it.stationId.toString().lowercase(Locale.getDefault()).contains(searchWord)) {
                        filterItems.add(it)
                    }
                } else if (it is RouteCodeResult) {

                    // routeNo is compared as its decimal text without lowercasing, e.g. a routeNo
                    // of 42 matches the query "4".
                    if (it.description.orEmpty().lowercase(Locale.getDefault())
                            .contains(searchWord)
                    ) {
                        filterItems.add(it)
                    } else if (it.code.lowercase(Locale.getDefault())
                            .contains(searchWord)
                    ) {
                        filterItems.add(it)
                    } else if (valueOrDefault(0, it.routeNo).toString()
                            .contains(searchWord)
                    ) {
                        filterItems.add(it)
                    } else if (it.routeCodeDescription.orEmpty().lowercase(Locale.getDefault())
                            .contains(searchWord)
                    ) {
                        filterItems.add(it)
                    } else if (it.mobileColumnLeft.orEmpty().lowercase(Locale.getDefault())
                            .contains(searchWord)
                    ) {
                        filterItems.add(it)
                    } else if (it.mobileColumnRight.orEmpty().lowercase(Locale.getDefault())
                            .contains(searchWord)
                    ) {
                        filterItems.add(it)
                    }
                }
            }
            // This is posted even when nothing matched, and then the list holds only the Skeleton.
            viewModel.uiState.postValue(SelectableResult(filterItems))
        } else {
            // A null item list is posted as an empty list through orEmpty.
            viewModel.uiState.postValue(
                SelectableResult(viewModel.selectableListItems?.items?.filter {
                    if (viewModel.filter != EnumType.ALL) {
                        if (it is RouteCodeResult) {
                            it.transportType == viewModel.filter.value.toString()
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                }.orEmpty())
            )
        }
        // The query is cleared on both branches, after posting.
        viewModel.query = null
        // The call returns only after this 250 ms pause.
        delay(250)
    }
}
