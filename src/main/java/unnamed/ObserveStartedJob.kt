/*
 * Runs the TripPlannerLoader block each time the fragment reaches STARTED and cancels it below
 * STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun observeStarted(fragment: SelectPlanFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED, TripPlannerLoader(fragment));
}
