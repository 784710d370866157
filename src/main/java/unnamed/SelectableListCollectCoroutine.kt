/*
 * Collects the view model's uiItems into a SelectableListCollector tied to the activity. The
 * factory below wraps that call as a coroutine block and ignores its completion argument.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SelectableListActivity.collectItems() {
    val vm = viewModel
    val stateFlow = vm.uiItems
    stateFlow.collect(SelectableListCollector(this, 1))
}

/** The block that collects the activity's list ([collectItems]). */
@Suppress("UNUSED_PARAMETER")
fun SelectableListCollectCoroutine(activity: SelectableListActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { activity.collectItems() }
