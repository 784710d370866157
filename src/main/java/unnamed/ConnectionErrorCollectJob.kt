/*
 * Starts a coroutine tied to the activity's lifecycle that passes each view-model event to a
 * collector.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.connection.ConnectionErrorActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun ConnectionErrorActivity.connectionErrorCollectJob(): Job {
    return lifecycleScope.launch { viewModel.eventChannel.collect(ConnectionErrorCollector2(this@connectionErrorCollectJob, 1)) }
}
