package unnamed

/** The card application card types could not be loaded; [message] is the server's or the error's. */
data class CardTypesError(val message: String)
