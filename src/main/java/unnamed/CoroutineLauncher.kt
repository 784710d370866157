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
}
