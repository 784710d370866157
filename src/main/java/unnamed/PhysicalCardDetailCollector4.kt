/*
 * Each time the activity reaches STARTED, runs its statesCollector. The run is cancelled whenever
 * the activity drops below STARTED, and the call suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity

class PhysicalCardDetailCollector4(private val activity: PhysicalCardDetailActivity) {
  suspend fun collectStarted() {
    with(activity) {
      repeatOnLifecycle(Lifecycle.State.STARTED) {

        statesCollector()
      }
    }
  }
}
