package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity

/** Coroutine body: runs [CardQueryObserver] whenever the activity is at least started. */
internal suspend fun launchCardQuery(activity: CardQueryActivity) {
    // This suspends until the activity is destroyed. The observer is cancelled on stop and rerun
    // on start.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { CardQueryObserver(activity).observe() }
}
