package unnamed

/**
 * The app's settings read from the application: the selected city and whether the server's
 * menu enables issue reports.
 */
class AppConfig(private val application: BaseApplication) {

    /** The selected city code (the city the user logger tags its records with). */
    fun cityNo(): Int = application.selectedCityId

    fun isReportEnabled(): Boolean = application.appMenu.canReportIssue()
}
