package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Coroutine body: runs [QrReadStateObserver] whenever the fragment is at least started. */
internal suspend fun viewModelLaunch(qrShowFragment: QrShowFragment) {
    // Runs again on every start and is cancelled on stop. Suspends until the fragment is
    // destroyed.
    qrShowFragment.repeatOnLifecycle(Lifecycle.State.STARTED, QrReadStateObserver(qrShowFragment))
}
