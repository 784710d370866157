/*
 * Returns a coroutine block that collects the main activity view model's cardsState into a
 * MainActivityCollector of kind 3.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainActivity
import kotlinx.coroutines.CoroutineScope

fun MainActivityStateCollector2(activity: MainActivity): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.cardsState.collect(MainActivityCollector(activity, 3))
}
