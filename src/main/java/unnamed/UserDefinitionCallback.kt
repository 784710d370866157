package unnamed

import android.app.Activity
import com.evsaro.baseapp.ui.common.definition.UserDefinitionActivity

/**
 * The user definition screen's dialog buttons: the error dialog's (StateCollector branch 6, kind 1)
 * closes the screen; the approved definition's success dialog's (UserDefinitionCallbacks, kind 2)
 * closes it with RESULT_OK, which BaseActivity's userDefinitionLauncher reads.
 */
class UserDefinitionCallback(private val activity: UserDefinitionActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) activity.setResult(Activity.RESULT_OK)
        if (kind == 1 || kind == 2) activity.finish()
    }
}
