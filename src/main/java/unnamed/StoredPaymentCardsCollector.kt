/*
 * Turns each event of the view model's card flow into a StoredPaymentCardState on the activity.
 * StoredPaymentCardsCollector wraps that collection as a coroutine block for a lifecycle-bound
 * runner.
 */
package unnamed

import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.StoredCardsError as StoredPaymentCardsErrorEvent
import unnamed.StoredCardsLoaded as StoredPaymentCardsLoadedEvent
import unnamed.StoredCardsLoading as StoredPaymentCardsLoadingEvent

internal suspend fun StoredPaymentCardsActivity.collectCards() = viewModel.cardsFlow.collect {
    // A non-empty loaded list becomes Loaded and an empty one becomes Empty. An error keeps its
    // message, or "" if it is null, and any event not matched below becomes Error("").
    viewState = when (it) {
        is StoredPaymentCardsLoadedEvent -> if (it.isNotEmpty()) {
            StoredPaymentCardState.Loaded(it)
        } else {
            StoredPaymentCardState.Empty
        }

        is StoredPaymentCardsErrorEvent -> StoredPaymentCardState.Error(it.error.orEmpty())

        StoredPaymentCardsLoadingEvent -> StoredPaymentCardState.Loading

        else -> StoredPaymentCardState.Error("")
    }
}

/** The card list's collection as a lifecycle block (PaymentCardsCollectLambda runs it while STARTED). */
internal fun StoredPaymentCardsCollector(activity: StoredPaymentCardsActivity): suspend CoroutineScope.() -> Unit =
    { activity.collectCards() }
