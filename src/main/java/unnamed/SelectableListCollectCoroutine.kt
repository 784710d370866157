package unnamed

import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity

suspend fun SelectableListActivity.collectItems() {
    val vm = viewModel
    val stateFlow = vm.uiItems
    // Suspends while uiItems emits; returns only on completion or cancellation.
    stateFlow.collect(SelectableListCollector(this, 1))
}
