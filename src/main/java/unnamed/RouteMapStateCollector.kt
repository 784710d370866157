/*
 * Reacts to each bus update from the route map's view model: an empty state shows a toast, while a
 * successful one adds and animates the buses on the map.
 */
package unnamed

internal suspend inline fun RouteMapFragment.collectRouteMapState() {
    viewModel.busesFlow.collect { state ->
        when (state) {
            is Output.Empty -> {
                messageCreators.showToast(requireContext(), "Araç şuanda haritada yok!")
            }
            is Output.Success -> {
                routeMapFragmentContract.addAndAnimateBus(state.data)
            }
        }
    }
}
