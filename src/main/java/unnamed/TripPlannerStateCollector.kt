package unnamed

/**
 * Suspends while errorEvents emits, passing the fragment and index 1 to SearchResultsCollector.
 */
suspend fun tripPlannerStateCollector(
    tripStationListFragment: TripStationListFragment
): Nothing = tripStationListFragment.viewModel.value.errorEvents.collect(SearchResultsCollector(tripStationListFragment, 1))
