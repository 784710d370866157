package com.evsaro.baseapp.ui.common.cardquery

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.BaseViewModel
import unnamed.CardInfoRepository
import unnamed.CardTransactionController
import unnamed.DispatcherProvider
import unnamed.SingleLiveEvent
import unnamed.UserSessionStore
import unnamed.default
import unnamed.main
import unnamed.AuthRepositoryContract
import unnamed.AuthRepository

/**
 * The ApiRepository is kept only as a CardInfoRepository.
 */
class CardQueryViewModel constructor(
    repository: ApiRepository,
    val userPreferences: UserSessionStore,
    val connectivityHelper: CardTransactionController,
    userPreferencesActions: AuthRepository,
    val dispatchers: DispatcherProvider
) : BaseViewModel() {
    var isRequestDelayed = false
    val repository: CardInfoRepository = repository
    val userPreferencesActions: AuthRepositoryContract = userPreferencesActions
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

    /**
     * The card numbers queried before in the selected city (CardQueryLoader2 hands them to
     * CardQueryEmitter); CardQueryCollector lists them (CardQueryEventCollector kind 0).
     */
    val resultChannel = MutableSharedFlow<List<unnamed.QueryHistory?>>()

    /**
     * The loading flag (LoadingState) and the CardQueryState results (DataState) that
     * CardQueryObserver shows (CardQueryEventCollector kind 1). No replay, as [loadingEvent].
     */
    val eventChannel = MutableSharedFlow<unnamed.ViewState>()

    /** Set once CardQueryValidateCoroutine has found a logged-in user. */
    var busy = false

    /** Query history rows handed over from a card query history list (ClickActionListener2 action 1). */
    val history = ArrayList<unnamed.QueryHistory>()
}
