/*
 * Runs a LostAndFoundCollector for the activity each time it reaches STARTED. repeatOnLifecycle
 * cancels the collector when the activity drops below STARTED and suspends until the lifecycle is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundActivity
import kotlinx.coroutines.CoroutineScope

internal class LostAndFoundCollectLambda(
    private val activity: LostAndFoundActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            repeatOnLifecycle(Lifecycle.State.STARTED, LostAndFoundCollector(this@with))
        }
    }

}
