/*
 * Runs LoginCollectBlock through repeatOnLifecycle, so it restarts each time the activity reaches
 * STARTED and is cancelled when it falls below.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.login.LoginActivity

internal class LoginStartCollector(private val activity: LoginActivity) {

    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, LoginCollectBlock(activity))
    }
}
