/*
 * Starts CardOptionsFlowCollector each time the activity reaches STARTED, while repeatOnLifecycle
 * cancels it on stop and suspends the caller until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity
import kotlinx.coroutines.CoroutineScope

class CardOptionsLambda(
    private val activity: CardOptionsActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val owner = activity
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CardOptionsFlowCollector(owner).invoke(this)
        }
    }
}
