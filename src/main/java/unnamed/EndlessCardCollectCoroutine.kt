/*
 * Turns the view model's event channel into a flow and feeds it to an EndlessCardCollector bound
 * to this activity; each received event is consumed once.
 */
package unnamed

import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun EndlessCardActivity.EndlessCardCollectCoroutine() {
    val endlessCardCollector = EndlessCardCollector(this@EndlessCardCollectCoroutine, 0)
    viewModel.eventChannel.receiveAsFlow().collect(endlessCardCollector)
}
