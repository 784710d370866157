/*
 * Collects the activity's connection error flow into a ConnectionErrorCollector2, suspending in
 * start while collection runs.
 */
package unnamed

import com.evsaro.baseapp.ui.common.connection.ConnectionErrorActivity

class ConnectionErrorObserver(private val activity: ConnectionErrorActivity) {
    suspend fun start() {
        (activity.viewModel.repository as ConnectionErrorRepository).flow.collect(ConnectionErrorCollector2(activity, 0))
    }
}
