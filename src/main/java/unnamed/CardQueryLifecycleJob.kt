/*
 * Keeps a card-query collector running only while the activity is at least STARTED. Each restart
 * builds a fresh CardQueryCollector, and run suspends until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity

class CardQueryLifecycleJob(private val activity: CardQueryActivity) {
    suspend fun run() {
        this.activity.repeatOnLifecycle(Lifecycle.State.STARTED) { CardQueryCollector(this@CardQueryLifecycleJob.activity).collect() }
    }
}
