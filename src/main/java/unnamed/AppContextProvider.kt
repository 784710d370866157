package unnamed

import android.app.Activity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import kotlin.reflect.KClass

/** The application object as the screens read it (menus, city, shared context). */
typealias AppContextProvider = BaseApplication

/** The home screen the app opens after the splash (StateCollector starts MainActivity). */
val BaseApplication.mainActivityClass: KClass<out Activity>
    get() = MainActivity::class
