/*
 * Submits the saved card number as a load request 900 ms later.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun CardLoadBalanceSelectActivity.submitAfterDelay(
    savedCardNumber: CharSequence?
) {
    lifecycleScope.launch {
        // wait briefly before submitting the entered text
        delay(900L)
        submitLoadRequest(savedCardNumber.toString())
    }
}
