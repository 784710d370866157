/*
 * Restarts collectResumedState each time the activity enters RESUMED and cancels it when the
 * activity leaves that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity

suspend fun BalanceTransactionActivity.collectWhileResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) { collectResumedState() }
}
