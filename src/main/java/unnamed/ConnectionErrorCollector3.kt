/*
 * Starts a new ConnectionErrorObserver each time the activity reaches STARTED; repeatOnLifecycle
 * cancels that block on STOP and suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.connection.ConnectionErrorActivity
import kotlinx.coroutines.CoroutineScope

class ConnectionErrorCollector3(private val activity: ConnectionErrorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { ConnectionErrorObserver(activity).start() }
    }
}
