package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.connection.ConnectionErrorActivity

/**
 * Runs the connection error collector whenever the activity is at least started.
 */
suspend fun ConnectionErrorCollector4(activity: ConnectionErrorActivity) {
    // Collection stops when the activity stops and restarts from scratch on each start.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { ConnectionErrorCollector(activity.viewModel).run() }
}
