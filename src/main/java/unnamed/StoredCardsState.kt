package unnamed

/** The stored payment cards screen's states. */
sealed class StoredCardsState

/** A card was deleted. */
object StoredCardDeleted : StoredCardsState()

/** The user's stored [cards]. */
class StoredCardsLoaded(val cards: List<StoredPaymentCard>) : StoredCardsState()

/** The cards could not be loaded or changed, with the server's [message]. */
class StoredCardsError(val message: String) : StoredCardsState()

/** The cards are being loaded. */
object StoredCardsLoading : StoredCardsState()

/** The user has no stored card. */
object StoredCardsEmpty : StoredCardsState()

/** A change (deletion) is in progress. */
object StoredCardsProgress : StoredCardsState()
