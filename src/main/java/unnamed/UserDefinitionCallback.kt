package unnamed

import com.evsaro.baseapp.ui.common.definition.UserDefinitionActivity

/** The user definition screen's error dialog button (StateCollector branch 6, kind 1): closes the screen. */
class UserDefinitionCallback(private val activity: UserDefinitionActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.finish()
    }
}
