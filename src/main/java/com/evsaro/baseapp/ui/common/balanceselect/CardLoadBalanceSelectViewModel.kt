/*
 * Loads top-up limits and commissions for the balance selection screen and holds the amount and
 * commission that the screen submits. Each fetch runs in viewModelScope on the context returned by
 * imageResolver.io(), so it is cancelled when the view model is cleared. Limits go into plain
 * fields, commissions are posted to LiveData, and a missing limits response is signalled as Empty
 * on events.
 */
package com.evsaro.baseapp.ui.common.balanceselect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiRepository2
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.CardInfoRepository
import unnamed.ChangePhoneUseCase
import unnamed.Empty
import unnamed.FeedbackMessage
import unnamed.Success
import unnamed.TopUpCommissionResult
import unnamed.UiState
import unnamed.io

class CardLoadBalanceSelectViewModel(
    repository: ApiRepository2,
    authRepository: AuthRepository,
    imageResolver: CardImageResolver
) : BaseViewModel() {
    /**
     * The constructor's repositories are kept under the narrower CardInfoRepository and
     * ChangePhoneUseCase types.
     */
    val cardInfoRepository: CardInfoRepository = repository
    val changePhoneUseCase: ChangePhoneUseCase = authRepository
    val imageResolver: CardImageResolver = imageResolver
    /**
     * Failures of the commission load (CardLoadBalanceLoader) as ErrorResult2 of a UiState, which
     * CardLoadBalanceSelectCollector3 hands to the activity's handleState (StateCollector 1).
     */
    val uiState = MutableSharedFlow<FeedbackMessage>()

    val topUpCommissions = MutableLiveData<List<TopUpCommissionResult>?>()

    var minAmount: Double = 0.0
    var maxAmount: Double = 0.0
    var amount: Double = 0.0
    var commission: Double = 0.0

    val events = MutableSharedFlow<UiState>()

    fun fetchCardBalanceParameters(cityCode: String) {
        viewModelScope.launch(imageResolver.io()) {
            val parameters = cardInfoRepository.getCardLoadParameters(cityCode)
            // On null, both limits keep their earlier values, which are 0.0 at first. Empty tells
            // the activity to show an error.
            if (parameters == null) {
                events.emit(Empty)
                return@launch
            }
            minAmount = parameters.minAmount
            maxAmount = parameters.maxAmount
        }
    }

    fun fetchCardLoadBalanceParameters() {
        viewModelScope.launch(imageResolver.io()) {
            // A result that is not Success, or a Success with null data, posts null, which the
            // activity treats as an error. postValue delivers the value to main-thread observers
            // from whatever thread this coroutine runs on.
            @Suppress("UNCHECKED_CAST")
            topUpCommissions.postValue((cardInfoRepository.getTopUpCommission() as? Success)?.data as List<TopUpCommissionResult>?)
        }
    }
}
