package unnamed

/**
 * What the splash view model tells its screen, each wrapped in a [DataState] on the view model's
 * messageChannel; StateCollector (branch 21) acts on them.
 */
sealed class SplashMessage

/** Start-up is done: the app is initialised and MainActivity opens. */
object SplashComplete : SplashMessage()

/** The application info could not be fetched; [message] is the error's text. */
class ApplicationInfoNotFetch(val message: String) : SplashMessage()

/** Firebase Remote Config could not be fetched. */
object RemoteConfigNotFetch : SplashMessage()

/** The server requires a newer version of the app. */
object ForceUpdateRequire : SplashMessage()
