/*
 * Fetches the top-up commission and posts CardsLoaded with its value, or CardsError when the call
 * fails or returns a null value.
 */
package unnamed

import com.evsaro.baseapp.ui.common.endless.EndlessCardViewModel

internal suspend fun EndlessCardViewModel.loadCards() {
    val result = userCardRepository.getTopUpCommission()

    if (result is ErrorResult) {
        eventFlow.postEvent(CardsError)
    } else if (result is SuccessResult) {
        val cards = result.value

        if (cards != null) {
            eventFlow.postEvent(CardsLoaded(cards))
        } else {
            eventFlow.postEvent(CardsError)
        }
    }
}
