/*
 * Loads favorite routes and stores their items before publishing the raw result to uiState, so
 * uiState observers find selectableListItems already set. The repository cast throws if the
 * repository is not a TransitDataRepository.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routeandstation.SelectableListViewModel

internal suspend fun loadSelectableList(viewModel: SelectableListViewModel) {
    var result = (viewModel.repository as TransitDataRepository).loadFavoriteRoutes();
    viewModel.selectableListItems = SelectableResult.toItems(result);
    viewModel.uiState.value = result;
}
