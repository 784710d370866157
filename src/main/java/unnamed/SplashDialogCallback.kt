package unnamed

import android.content.Intent
import android.net.Uri
import com.evsaro.baseapp.ui.common.splash.SplashActivity

/**
 * The splash dialogs' button actions: 1 (application info not fetched) and 2 (Remote Config not
 * fetched) close the splash, as the app cannot start without them; 3 (forced update, "Update")
 * opens the app's store page and closes the splash; 4 (forced update dismissed) closes it.
 */
class SplashDialogCallback(private val activity: SplashActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) {
            activity.startSafeActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            )
        }
        activity.finish()
    }
}
