package com.evsaro.baseapp.ui.common.routeandstation

import java.io.Serializable

/**
 * What SelectableListActivity lists, passed as its Serializable extra "selectable_list_type":
 * routes for departure times, routes alone, or routes and stations.
 */
sealed class SelectableListType : Serializable {
    object ForDepartureTimeSearch : SelectableListType() {
        private fun readResolve(): Any = ForDepartureTimeSearch
    }

    object RouteSearchWithNoFilter : SelectableListType() {
        private fun readResolve(): Any = RouteSearchWithNoFilter
    }

    object StationSearchWithNoFilter : SelectableListType() {
        private fun readResolve(): Any = StationSearchWithNoFilter
    }
}
