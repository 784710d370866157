package unnamed

import android.app.Application

/**
 * The application class the app's BaseApplication builds on: the plain Android Application,
 * plus the settings the flavor sets at start.
 */
abstract class ApplicationBase : Application() {

    /** True only for the "development" flavor; HiltApplication sets it in onCreate. */
    var isDevelopment: Boolean = false

    /** The app's settings as the screens and the user logger read them. */
    fun appConfig(): AppConfig = AppConfig(this as BaseApplication)
}
