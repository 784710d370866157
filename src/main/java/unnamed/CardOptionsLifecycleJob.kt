/*
 * Runs cardOptionsCollectorJob for this activity each time it reaches STARTED, and cancels it
 * whenever the activity drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity

suspend fun CardOptionsActivity.cardOptionsLifecycleJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { cardOptionsCollectorJob(this@cardOptionsLifecycleJob) }
}
