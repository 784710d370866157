package unnamed

/**
 * Suspends while directionFlow emits, and each state is handled in the order it arrives.
 */
suspend fun collectDirectionState(owner: RouteStationListFragment) {
    owner.viewModel.directionFlow.collect { state ->
        owner.handleState(state)
    }
}

/** A direction change shows the loaded stations of that direction. */
private fun RouteStationListFragment.handleState(direction: Direction) {
    val adapter = binding?.listRouteStations?.adapter as RouteStationListAdapter? ?: return
    adapter.stations.clear()
    adapter.stations.addAll(viewModel.filterStationsByDirection())
    adapter.notifyDataSetChanged()
}
