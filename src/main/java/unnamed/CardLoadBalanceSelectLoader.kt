/*
 * Sets the loading flag, fetches the loading-amount parameters and either emits an error message
 * or stores the accounts in balanceFlow, then clears the flag.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectViewModel

internal suspend fun CardLoadBalanceSelectViewModel.loadBalanceSelection() {
    cardEvents.emitLoading(true)

    val result = apiService.getLoadingAmountParameter(LoadingAmountParameterRequest())

    if (result is ErrorResult) {
        cardEvents.emitEvent(ErrorWithMessage(result.error.message.toString()))

        cardEvents.emitLoading(false)
    } else if (result is SuccessResult) {
        // A null success value becomes an empty list.
        balanceFlow.value = result.value as List<Account>? ?: emptyList()

        cardEvents.emitLoading(false)
    }
}
