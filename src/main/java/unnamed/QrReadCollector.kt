/*
 * Holds two QR reader helpers: a suspend block that passes its one CategoryBase event to
 * QrReadViewModel.emitEvent when invoked, and an activity extension that finishes the screen once
 * the app's user state turns inactive.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QrReadCollector(
    private val viewModel: QrReadViewModel,
    private val event: CategoryBase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emitEvent(event)
    }
}

/** Closes the screen when the user goes inactive; called from onCreate. */
fun QrReadActivity.startObserving() {
    lifecycleScope.launch {
        // Collection stops when the activity falls below STARTED and restarts when it returns, so
        // a stopped screen does not finish itself.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (applicationContext as BaseApplication).userState.collect { state ->
                if (state == UserIdleMonitor.UserState.INACTIVE) {
                    finish()
                }
            }
        }
    }
}
