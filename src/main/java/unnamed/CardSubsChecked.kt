package unnamed

/** The card's subscription check answered: [data] is its result. */
data class CardSubsChecked(val data: Any?)
