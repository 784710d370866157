/*
 * Runs collectDirectionState, passing the fragment, whenever its lifecycle is at least CREATED,
 * and cancels it below that.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

public suspend fun RouteStationListFragment.repeatOnCreatedBlock() {
    this.repeatOnLifecycle(Lifecycle.State.CREATED) { collectDirectionState(this@repeatOnCreatedBlock) }
}
