/*
 * Runs RoutePricesDialogLambda with the given stops while the activity is at least CREATED.
 * repeatOnLifecycle cancels it once the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import kotlinx.coroutines.CoroutineScope

class WhereIsMyBusStopsCollector(
    private val activity: WhereIsMyBusActivity,
    private val busStops: List<Any>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val newStops = busStops
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The cast fails at runtime unless the lambda is a suspend function with a
            // CoroutineScope receiver.
            @Suppress("UNCHECKED_CAST")
            (RoutePricesDialogLambda(activity, newStops, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
