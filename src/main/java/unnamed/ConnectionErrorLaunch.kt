package unnamed

/**
 * True from the moment a lost network starts ConnectionErrorActivity until that screen is
 * created, so a second loss meanwhile does not start it again.
 */
var isConnectionErrorLaunchPending: Boolean = false
