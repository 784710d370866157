/*
 * While the fragment is STARTED, collects the ticket flow of a new QrTicketStateCollector and
 * hands each state to handleDisplay, restarting on each return to STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStartCollector(
    private val owner: ActiveQrTicketFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(STARTED) {
            val flow = QrTicketStateCollector(owner).getQrTicketFlow
            flow.collect { state ->
                owner.handleDisplay(state)
            }
        }
    }
}
