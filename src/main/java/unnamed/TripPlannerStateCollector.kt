package unnamed

/**
 * Suspends while errorEvents emits, passing the fragment and index 1 to TripPlannerFlowCollector.
 */
suspend fun tripPlannerStateCollector(
    tripStationListFragment: TripStationListFragment
) = tripStationListFragment.viewModel.value.errorEvents.collect(TripPlannerFlowCollector(tripStationListFragment, 1))
