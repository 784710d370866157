/*
 * Fetches virtual cards between true and false loading signals on eventChannel. An error emits
 * SellErrorEvent.DEFAULT, and a success replaces virtualCards with the fetched list.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardViewModel
import kotlinx.coroutines.flow.update

internal suspend fun loadSellVirtualCards(viewModel: SellVirtualCardViewModel) {
    viewModel.eventChannel.emit(true)
    var result = (viewModel.virtualCardRepository as VirtualCardRepository).fetchVirtualCards();
    if (result is ErrorResult) {
        viewModel.eventChannel.emit(SellErrorEvent.DEFAULT);
    } else if (result is SuccessResult<*>) {
        viewModel.virtualCards.update { result.data as List<VirtualCardItem> }
    }
    // This is reached after both outcomes, but not if fetchVirtualCards throws, and then false is
    // never emitted.
    viewModel.eventChannel.emit(false);
}
