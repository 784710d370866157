/*
 * Runs collectChangePhone for the fragment each time it reaches STARTED and cancels it when the
 * fragment stops.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun StartedFlowCoroutine(fragment: ChangePhoneFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectChangePhone(fragment)
    }
}
