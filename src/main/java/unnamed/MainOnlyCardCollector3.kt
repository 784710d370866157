/*
 * Returns a coroutine block that collects the view model's cardFlow into a MainOnlyCardObserver of
 * kind 5, tied to this activity.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity
import kotlinx.coroutines.CoroutineScope

fun MainOnlyCardCollector3(activity: MainOnlyCardActivity): suspend CoroutineScope.() -> Unit = {
    activity
        .viewModel
        .cardFlow
        .collect(MainOnlyCardObserver(activity, 5))
}
