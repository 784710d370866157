/*
 * Suspends while repeatOnLifecycle runs LoadState for this fragment at STARTED.
 */
package unnamed

suspend inline fun RouteMapFragment.StateLoadCoroutine() {
    repeatOnLifecycle(
        state = LifecycleState2.STARTED,
        block = LoadState(this, null)
    )
}
