/*
 * Requests the card query for stationId each time the activity reaches RESUMED; the block is
 * cancelled when it leaves that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity

internal suspend fun CardQueryActivity.refreshCardQuery() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.requestCardQuery(this, stationId) }
}
