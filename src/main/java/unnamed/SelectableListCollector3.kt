package unnamed

import com.evsaro.baseapp.ui.common.routeandstation.SelectableListViewModel
import kotlinx.coroutines.CoroutineScope

// Loads the selectable list data and publishes it to the view model.
class SelectableListCollector3(
    private val viewModel: SelectableListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if repository is any other implementation.
        val data = (viewModel.repository as SelectableListRepositoryImpl).loadData()
        // items is assigned before listData.f receives the same data.
        viewModel.items = SelectableListData.itemsOf(data)
        viewModel.listData.f(data)
    }
}
