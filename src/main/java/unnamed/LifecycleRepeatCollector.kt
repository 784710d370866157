/*
 * Runs collectChangePhone for the fragment each time it reaches STARTED and cancels it below
 * STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleRepeatCollector(private val owner: ChangePhoneFragment) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectChangePhone(owner) }
    }
}
