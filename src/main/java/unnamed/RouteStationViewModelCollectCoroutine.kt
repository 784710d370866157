package unnamed

/**
 * Suspends while directionFlow emits, and each state is handled in the order it arrives.
 */
suspend fun collectDirectionState(owner: RouteStationListFragment) {
    owner.viewModel.directionFlow.collect { state ->
        owner.handleState(state)
    }
}
