package unnamed

import com.evsaro.baseapp.ui.common.register.RegisterActivity

/** Runs when the registration success dialog closes (kind 1): the screen closes. */
class RegisterCallback(private val activity: RegisterActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.finish()
    }
}
