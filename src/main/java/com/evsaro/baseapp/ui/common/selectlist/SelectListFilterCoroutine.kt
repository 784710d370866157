package com.evsaro.baseapp.ui.common.selectlist

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import java.util.Locale
import kotlinx.coroutines.delay
import unnamed.ListContentState

// Filters the loaded routes by the query, publishes them and reports whether the result is empty.
suspend fun SelectListViewModel.search(query: String, type: SelectListType<*>) {
    val routes = mutableListOf<RouteCodeResult>()
    // An empty query publishes every loaded route unfiltered, so clearing the search restores the
    // full list.
    if (query.isNotEmpty()) {
        _results.filterIsInstance<RouteCodeResult>().forEach { routeCodeResult ->
            when (type) {
                SelectListType.Route -> {
                    // Fields are tried in order (description, code, routeNo,
                    // transport type name), and the first match adds the route, so each route is
                    // added at most once. Both sides are lowercased with the default locale.
                    if (routeCodeResult.getDescription()?.lowercase(Locale.getDefault())
                            ?.contains(query.lowercase(Locale.getDefault())) == true
                    ) {
                        routes.add(routeCodeResult)
                    } else if (routeCodeResult.getCode().lowercase(Locale.getDefault())
                            .contains(query.lowercase(Locale.getDefault()))
                    ) {
                        routes.add(routeCodeResult)
                    } else if (routeCodeResult.getRouteNo().toString().lowercase(Locale.getDefault())
                            .contains(query.lowercase(Locale.getDefault()))
                    ) {
                        routes.add(routeCodeResult)
                    } else if (routeCodeResult.getTransportTypeName()?.lowercase(Locale.getDefault())
                            ?.contains(query.lowercase(Locale.getDefault())) == true
                    ) {
                        routes.add(routeCodeResult)
                    }
                }
                SelectListType.Station -> {

                }
            }
        }
        _uiState.value = routes
    } else {
        routes.addAll(_results.filterIsInstance<RouteCodeResult>())
        _uiState.value = routes
    }

    // The empty or has-items state is sent after the list is published, so both reflect the same
    // result.
    if (routes.isEmpty()) {
        channel.emit(ListContentState.EMPTY)
    } else {
        channel.emit(ListContentState.HAS_ITEMS)
    }
    searchJob = null

    // Holds the caller suspended for 250 ms after each search.
    delay(250)
}
