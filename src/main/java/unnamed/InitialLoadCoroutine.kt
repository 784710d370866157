package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainViewModel

/**
 * First load of the home screen (the body PopupCheckLambda holds in decompiled form): the stored
 * server menu goes to itemsState (an empty store leaves it as it is); then, while popups are
 * active ("popup_active"), the stored start popup is shown if it is still to be shown again.
 */
suspend fun InitialLoadCoroutine(viewModel: MainViewModel) {
    val topUpRepository = viewModel.database as TopUpRepository
    val items = topUpRepository.dao.getAll()
    if (items.isNotEmpty()) {
        viewModel.itemsState.value = items
    }
    if (topUpRepository.preferences.preferences.getBoolean("popup_active", false)) {
        val popup = topUpRepository.popupDao.getAll().firstOrNull()
        if (popup != null && popup.showAgain) {
            viewModel.selectedCardState.value = popup
        }
    }
}
