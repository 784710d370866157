package unnamed

import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectViewModel

/**
 * Loading is cleared only on ErrorResult or SuccessResult. Any other result leaves it shown.
 */
internal suspend fun CardLoadBalanceSelectViewModel.loadBalanceSelection() {
    eventFlow.postLoading(true)

    val result = applicationRepository.getLoadingAmountParameter(LoadingAmountParameterRequest())

    if (result is ErrorResult) {
        eventFlow.postEvent(CardLoadBalanceSelectError(result.error.message.toString()))

        eventFlow.postLoading(false)
    } else if (result is SuccessResult) {
        balanceFlow.value = result.value

        eventFlow.postLoading(false)
    }
}
