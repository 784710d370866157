package unnamed

import android.content.Context
import android.content.Intent

/** Intents for screens that dialogs open. */
object Navigator {
    /** Opens the login screen. */
    @JvmStatic
    fun loginActivity(context: Context): Intent =
        Intent().setClassName(context, "com.evsaro.baseapp.ui.common.login.LoginActivity")
}
