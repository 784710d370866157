/*
 * Hands the activity to WhereIsMyBusStateCollector while at least STARTED; stopping cancels that
 * collection and restarting repeats it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity

internal suspend fun WhereIsMyBusActivity.`collectWhereIsMyBus`() {
	repeatOnLifecycle(Lifecycle.State.STARTED) {
		WhereIsMyBusStateCollector.collect(this@collectWhereIsMyBus)
	}
}
