package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import kotlinx.coroutines.CoroutineScope

// Runs the dealer centers block each time the activity reaches the STARTED state.
class DealerCentersCollector5(
    private val activity: DealerCentersActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block is cancelled whenever the activity drops below STARTED and restarted on
        // return. This suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, activity.DealerCentersCollectCoroutine3())
    }
}
