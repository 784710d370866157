package unnamed

/**
 * Values the app keeps for its whole run: the city's position and the contact details that the
 * start-up remote config load stores, read by the contact screen.
 */
object CoroutineLauncher {
    /** The city's latitude and longitude as remote config gives them (text; empty until loaded). */
    var cityLat: String = ""
    var cityLong: String = ""

    /** The operator's contact details, or null until loaded. */
    var contactInfo: AppContactInfo? = null

    /**
     * Whether new QR tokens may only be asked for after a wait: the QR screen then tells the user
     * to try again in a few minutes instead of offering a retry. False until something sets it.
     */
    var waitRequired: Boolean = false
}
