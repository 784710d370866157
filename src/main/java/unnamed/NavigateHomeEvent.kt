package unnamed

/** The login succeeded with the user kept in memory only: go to the home screen. */
object NavigateHomeEvent
