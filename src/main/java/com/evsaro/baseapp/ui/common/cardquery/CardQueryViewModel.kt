package com.evsaro.baseapp.ui.common.cardquery

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.BaseViewModel
import unnamed.CardInfoRepository
import unnamed.ConnectivityHelper
import unnamed.DispatcherProvider
import unnamed.SingleLiveEvent
import unnamed.UserPreferences
import unnamed.UserPreferencesActions
import unnamed.UserPreferencesActionsImpl

/**
 * The ApiRepository is kept only as a CardInfoRepository.
 */
class CardQueryViewModel constructor(
    repository: ApiRepository,
    val userPreferences: UserPreferences,
    val connectivityHelper: ConnectivityHelper,
    userPreferencesActions: UserPreferencesActionsImpl,
    val dispatchers: DispatcherProvider
) : BaseViewModel() {
    var isRequestDelayed = false
    val repository: CardInfoRepository = repository
    val userPreferencesActions: UserPreferencesActions = userPreferencesActions
    val cardInfoResult = SingleLiveEvent<CardInfoResult?>()
    /**
     * No replay or buffer: values emitted while nothing is collecting are dropped.
     */
    val loadingEvent = MutableSharedFlow<Boolean>()
    val cardNotFoundEvent = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch(dispatchers.default()) {
            isRequestDelayed = false
        }
        viewModelScope.launch(dispatchers.main()) {
            // Set on the main dispatcher, because LiveData.setValue requires the main thread.
            cardInfoResult.value = null
        }
    }
}
