/*
 * Fetches card information for the view model's mifare id in viewModelScope, calling awaitFlag
 * with true before the repository request and false after it. An error emits an ErrorState with
 * its message, or an empty one; a Success emits a VisaState only when its result reports success.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionViewModel
import kotlinx.coroutines.launch

fun BalanceTransactionViewModel.fetchBalanceTransactions() = viewModelScope.launch {
    stateFlow.awaitFlag(true)
    val request = BalanceRequest(mifareId)
    val getCardInfo = visaRepository.getCardInfo(request)

    stateFlow.awaitFlag(false)
    if (getCardInfo is ErrorResult) {
        stateFlow.emitValue(
            ErrorState(getCardInfo.error.message.orEmpty())
        )
    } else if (getCardInfo is Success) {
        val result = getCardInfo.value
        if (result.isSuccess()) {
            stateFlow.emitValue(
                VisaState(result.getData())
            )
        }
    }
}
