package unnamed

/** What the card list screen is told about its cards. */
sealed class CardListResult

/** The card list's events without data. */
object CardListEvents {
    /** The cards changed: the list is loaded again. */
    object CardsUpdated : CardListResult()

    /** The cards could not be loaded. */
    object LoadFailed : CardListResult()
}

/** The cards are loaded: the shimmer gives way to the list. */
object CardListLoaded : CardListResult()
