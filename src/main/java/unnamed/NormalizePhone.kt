package unnamed

/** This phone number in the form the backend takes, or null when it is no valid number. */
fun String.normalizePhone(): String? = unnamed.normalizePhone(this)
