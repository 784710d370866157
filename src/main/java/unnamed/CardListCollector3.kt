/*
 * Starts CardListObserver's observe each time the activity reaches STARTED and cancels it when the
 * activity drops below STARTED, suspending until destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity

internal class CardListCollector3(
    private val activity: CardListActivity,
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            { CardListObserver(activity).observe() },
        )
    }
}
