package unnamed

/**
 * What the stored payment cards screen shows, as [collectCards] derives it from the view model's
 * events (StoredCardsState): the loaded cards, none, a failure's message, or a load in progress.
 */
sealed class StoredPaymentCardState {
    class Loaded(val loaded: StoredCardsLoaded) : StoredPaymentCardState()

    object Empty : StoredPaymentCardState()

    class Error(val message: String) : StoredPaymentCardState()

    object Loading : StoredPaymentCardState()
}

/** Whether the loaded list holds a card. */
fun StoredCardsLoaded.isNotEmpty(): Boolean = cards.isNotEmpty()

/** The failure's text, under the name [collectCards] reads. */
val StoredCardsError.error: String get() = message
