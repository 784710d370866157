package unnamed

private suspend fun RouteMapCollector(viewModel: RouteMapFragment) {
    // collect suspends until directionFlow completes or the calling coroutine is cancelled.
    viewModel.viewModel.value.directionFlow.collect(ResultCollector2(viewModel));
}
