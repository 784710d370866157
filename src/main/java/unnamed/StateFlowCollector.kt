/*
 * Passes the route map fragment, STARTED and a RouteMapStateCollector to repeatOnLifecycle.
 */
package unnamed

class StateFlowCollector(private val owner: RouteMapFragment) {
    suspend fun collect() {
        owner.repeatOnLifecycle(LifecycleState.STARTED, RouteMapStateCollector(owner))
    }
}
