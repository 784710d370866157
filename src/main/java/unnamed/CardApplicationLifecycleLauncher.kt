/*
 * Feeds the activity's view model state into CardApplicationCollector kind 0, collecting only
 * while the activity is STARTED and starting again each time it returns there.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationActivity

class CardApplicationLifecycleLauncher(
    private val activity: CardApplicationActivity
) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.state.collect(CardApplicationCollector(activity, 0))
        }
    }
}
