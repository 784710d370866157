/*
 * While the endless card screen is at least STARTED, starts observing cards, pending cards and
 * logon state with the collector flag off.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity
import kotlinx.coroutines.launch

private suspend fun EndlessCardActivity.collectEndlessCards() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // These three calls are made again on every return to STARTED.
            lifecycleScope.observeCards(collector = false)
            lifecycleScope.observePendingCards(collector = false)
            lifecycleScope.observeLogonState(collector = false)
        }
    }
}
