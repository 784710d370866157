/*
 * Starts VirtualCardCollectCoroutine each time the activity reaches STARTED and cancels it when
 * the activity drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class RepeatOnStartJob(private val lifecycleOwner: BaseActivity) {
  suspend fun run() {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      VirtualCardCollectCoroutine(lifecycleOwner).run()
    }
  }
}
