package unnamed

import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The endless-card screen's collector of its view model's eventChannel ([kind] 0): each event goes
 * to the activity's onEvent.
 */
class EndlessCardCollector(
    private val activity: EndlessCardActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.onEvent(value)
    }
}
