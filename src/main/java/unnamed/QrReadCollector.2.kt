package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import kotlinx.coroutines.launch

private suspend fun QrReadActivity.collectAppState() {
    lifecycleScope.launch {
        // Only INACTIVE closes the screen; other user states are ignored while STARTED.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (applicationContext as BaseApplication).userState.collect { state ->
                if (state == UserIdleMonitor.UserState.INACTIVE) {
                    finish()
                }
            }
        }
    }
}
