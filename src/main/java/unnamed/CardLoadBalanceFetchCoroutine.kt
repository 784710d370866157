/*
 * Checks the card's top-up limit, then either sends a generic error to cardEvents or puts the
 * returned data into pendingCardFlow.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectViewModel

private suspend fun CardLoadBalanceSelectViewModel.cardLoadBalanceFetchCoroutine(cardNumber: String) {
    val result = coroutineScope.checkTopUpLimit(cardNumber)
    when (result) {
        is ErrorResult3 -> { runSuspendingWithValue(cardEvents, ErrorKind.GENERIC) }
        is Success -> { pendingCardFlow.setValue(result.data) }
    }
}
