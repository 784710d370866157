package unnamed

/** The value a [FormSentSuccess] carries when a contact form went out. */
object FormSent
