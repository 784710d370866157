package unnamed

import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel

public suspend fun collectCardOptions(viewModel: CardOptionsViewModel) {
    // Suspends for as long as emitValue handles navigationEvents with true.
    emitValue(viewModel.navigationEvents, true)
}
