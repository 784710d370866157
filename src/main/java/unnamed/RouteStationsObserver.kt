package unnamed

import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel

suspend fun observeRouteStations(owner: RouteStationListFragment) {
    owner.viewModel.stateFlow.collect{ state ->
        when (state) {
            RouteStationsInitialState -> {}
            is RouteStationSuccess -> {
                @Suppress("UNCHECKED_CAST")
                val routes = state.routeStationList as List<RouteStationUiModel>
                // The new stations replace the old rows instead of being diffed against them. The
                // selection and scroll position also go back to DEFAULT_INDEX.
                owner.getAdapter()?.submitList(routes)
                owner.selectedIndex = RouteStationListFragment.DEFAULT_INDEX
                owner.binding?.listRouteStations?.smoothScrollToPosition(RouteStationListFragment.DEFAULT_INDEX)
            }
            // A later poll replaces the rows and keeps the selection and scroll position.
            is RouteStationUpdated -> owner.getAdapter()?.submitList(state.routeStationList)
            is RouteStationError -> {

            }
        }
    }
}

/** The station list's adapter, or null while the fragment has no view. */
private fun RouteStationListFragment.getAdapter(): RouteStationListAdapter? =
    binding?.listRouteStations?.adapter as RouteStationListAdapter?

private fun RouteStationListAdapter.submitList(routes: List<RouteStationUiModel>) {
    stations.clear()
    stations.addAll(routes)
    notifyDataSetChanged()
}
