package unnamed

/** The card was renamed to name. */
class CardUpdated(val name: String) : EmitterState
