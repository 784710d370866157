/*
 * Starts a new WhereIsMyBusCoroutine each time the activity reaches STARTED, and cancels it when
 * the activity leaves that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity

suspend fun whereIsMyBusStartedCollector(
    owner: WhereIsMyBusActivity
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) { WhereIsMyBusCoroutine(owner).start() }
}
