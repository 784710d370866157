package unnamed

/** The card application centers could not be loaded; [message] is the server's or the error's. */
data class CardCentersError(val message: String)
