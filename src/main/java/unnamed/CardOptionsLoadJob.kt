/*
 * Adds a card through the view model's cardRepository, passing the list entry's mifareId and
 * cardName with true, then turns the result into one AddCardUiState on _navigationEvents. The call
 * suspends until the repository answers, and exactly one event is sent per call.
 */
package unnamed

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel

suspend fun CardOptionsViewModel.cardOptionsLoadJob(cardList: UserCardListModel) {

    val result = cardRepository.addNewCard(cardList.mifareId, cardList.cardName, true)
    // An ADDED success emits SUCCESS and an ALREADY_ADDED one DUPLICATE. Errors and every other
    // success value emit FAILURE.
    when (result) {
        is ErrorResult3 -> {
            // Details of the error are not forwarded, so the screen only learns that adding
            // failed.
            _navigationEvents.runSuspendingWithValue(AddCardUiState.FAILURE)

        }

        is Success -> {

            if (result.value == AddCardResultType.ALREADY_ADDED) {

                _navigationEvents.runSuspendingWithValue(AddCardUiState.DUPLICATE)
            } else if (result.value == AddCardResultType.ADDED) {
                _navigationEvents.runSuspendingWithValue(AddCardUiState.SUCCESS)
            } else {
                _navigationEvents.runSuspendingWithValue(AddCardUiState.FAILURE)
            }
        }
    }
}
