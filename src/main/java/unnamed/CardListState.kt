package unnamed

/** The cards screen's first state: the logged-on [user]. */
data class CardListState(val user: LogonModel)
