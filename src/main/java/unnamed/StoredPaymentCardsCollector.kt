package unnamed

import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity

internal suspend fun StoredPaymentCardsActivity.collectCards() = viewModel.cardsFlow.collect {
    // A loaded but empty list maps to Empty. Any unrecognised event becomes an Error with an empty
    // message.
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
