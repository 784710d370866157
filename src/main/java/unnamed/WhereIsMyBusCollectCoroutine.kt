package unnamed

/**
 * Collects the direction state of the map fragment's view model.
 */
private suspend fun WhereIsMyBusCollectCoroutine(fragment: WhereIsMyBusMapFragment) {
    // Suspends as long as directionState keeps emitting, until the caller's scope cancels it.
    fragment.viewModel.directionState.collect(BusMarkerUpdateCollector(fragment, 0))
}
