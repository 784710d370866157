package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun lifecycleStartedCollector(
    owner: VirtualTranCardScreen
) {
    // Collection restarts on each STARTED and is cancelled when the owner stops.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, VirtualTranCardCollectorCoroutine(owner))
}
