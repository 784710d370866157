/*
 * Runs CardApplicationCollector3 for this fragment each time it reaches STARTED; repeatOnLifecycle
 * cancels the run when the lifecycle drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

private suspend fun CardApplicationFragment.repeatOnStartedCoroutine2() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        CardApplicationCollector3(this@repeatOnStartedCoroutine2)()
    }
}
