/*
 * Runs a RouteMapCollector built from the fragment whenever it is at least STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

public suspend fun RouteMapFragment.repeatOnStartedBlock() {
    this.repeatOnLifecycle(Lifecycle.State.STARTED, RouteMapCollector<Any>(this))
}
