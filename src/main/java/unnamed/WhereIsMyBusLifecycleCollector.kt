/*
 * Each time the activity reaches STARTED, runs a new WhereIsMyBusRouteCollector, which is
 * cancelled below STARTED; this suspends until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity

suspend fun WhereIsMyBusActivity.collectWhereIsMyBusLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { WhereIsMyBusRouteCollector(this@collectWhereIsMyBusLifecycle).run() }
}
