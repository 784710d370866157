package com.evsaro.baseapp.ui.common.cardapplication

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import unnamed.ApiError
import unnamed.ApiRepository2
import unnamed.ApiSuccess
import unnamed.AuthDataSource
import unnamed.AuthRepository
import unnamed.BaseFragment
import unnamed.BaseViewModel
import unnamed.CardApplicationData
import unnamed.CardCentersError
import unnamed.CardTypesError
import unnamed.CoroutineDispatcherModule
import unnamed.CreateCardApplicationRequest
import unnamed.CardApplicationCenterModel
import unnamed.emitEvent

class CardApplicationViewModel(
    repository: AuthRepository,
    val api: ApiRepository2,
    val dispatchers: CoroutineDispatcherModule
) : BaseViewModel() {

    val repository: AuthDataSource = repository

    val cardState = MutableStateFlow<Any?>(null)
    /**
     * One extra slot with DROP_OLDEST means emitting never suspends, and a collector that falls
     * behind sees only the newest error.
     */
    val errorEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val balanceState = MutableStateFlow<Any?>(null)
    val resultState = MutableStateFlow<Any?>(null)
    val loadingState = MutableSharedFlow<Any>()
    val navigationEvents = MutableSharedFlow<Pair<BaseFragment, String>>()
    val toastEvents = MutableSharedFlow<Any>()

    /**
     * Starts from defaults; handleAction later fills in the card center id.
     */
    private val cardApplicationRequest : CreateCardApplicationRequest = CreateCardApplicationRequest().apply {
        setDefaultCardApplicationType()
        setDefaultChannelCd()
        setDefaultClientType()
        setDefaultCommission()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var applicationData: CardApplicationData

    init {
        // These run one after the other: card types are requested only after the card center call
        // returns, whether it failed or not.
        viewModelScope.launch(dispatchers.getIoCoroutineContext()) {
            requestCards()
            requestLimits()
        }
    }
    suspend fun requestCards(){
        // A missing error message becomes an empty string. Card centers fetched successfully are
        // stored in resultState.
        api.getCardApplicationCenterQuery().also {
            when(it) {
                is ApiError -> errorEvents.emitEvent(CardCentersError(it.error.message ?: ""))
                is ApiSuccess -> resultState.value = it.data
            }
        }
    }
    suspend fun requestLimits(){
        api.getCardApplicationCardTypes().also {
            when(it) {
                is ApiError -> errorEvents.emitEvent(CardTypesError(it.error.message ?: ""))
                is ApiSuccess -> balanceState.value = it.data
            }
        }
    }
    fun handleAction(card: CardApplicationCenterModel){
        // The id is set before launching, so the request holds it even if the state emission has
        // not run yet.
        cardApplicationRequest.cardCenterId = card.cardCenterId ?: 0
        viewModelScope.launch(dispatchers.getIoCoroutineContext()) {
            cardState.emit(card)
        }
    }
}
