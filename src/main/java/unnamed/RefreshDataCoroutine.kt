package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainViewModel

/** After a login: publishes the new logon and loads its cards (VirtualCardsLoader). */
suspend fun RefreshDataCoroutine(viewModel: MainViewModel) {
    viewModel.logonState.value = (viewModel.savedState as AuthRepository).getUser()
    VirtualCardsLoader(viewModel)
}
