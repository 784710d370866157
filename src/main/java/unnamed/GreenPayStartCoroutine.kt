package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity

/**
 * Runs the GreenPay collector while the activity is at least started.
 */
internal suspend fun GreenPayStartCoroutine(activity: GreenPayActivity) {
    // Cancels the collector on stop and restarts it on each start.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGreenPay(activity)
    }
}
