package unnamed

/**
 * Which screen class a navigation opens, where that depends on the app (BaseActivity.router,
 * injected by the application component). Screens read the router first and then take the
 * target class from it.
 */
class ActivityRouter
