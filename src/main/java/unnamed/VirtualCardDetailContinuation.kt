/*
 * Runs virtualCardDetail only while the activity is at least STARTED. It is cancelled when the
 * activity stops and started again on the next start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity

private suspend fun VirtualCardDetailActivity.startVirtualCardDetail() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { virtualCardDetail() }
}
