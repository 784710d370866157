package unnamed

import com.evsaro.baseapp.ui.common.login.LoginActivity

internal class LoginStartCollector(private val activity: LoginActivity) {

    suspend operator fun invoke() {
        // The block runs while the activity is at least STARTED and is cancelled below it.
        activity.repeatOnLifecycle(LifecycleState2.STARTED, LoginCollectBlock(activity))
    }
}
