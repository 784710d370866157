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
import unnamed.CreateCardApplicationError
import unnamed.CreateCardApplicationRequest
import unnamed.DeliveryInfoStep
import unnamed.CardApplicationCenterModel
import unnamed.emitEvent
import unnamed.ApplicationQueryRequest
import unnamed.runSuspendingWithFlag
import unnamed.runSuspendingWithValue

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

    /** The form as filled so far: the same request object, read and written by the form's screens. */
    @JvmField val cardsCache: CreateCardApplicationRequest = cardApplicationRequest

    /** The chosen centre's delivery dates and the chosen date's delivery times, as last fetched. */
    val deliveryDates = MutableStateFlow<Any?>(null)
    val deliveryTimes = MutableStateFlow<Any?>(null)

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

    /**
     * A finished form step opens the next tab (the fragment's StateCollector branch 3). The
     * delivery step sends the filled form (CreateCardApplication) first: the created application
     * goes to cardState, where the approve page reads its reference number; a refusal stays on the
     * form with the server's message.
     */
    fun handleAction(step: DeliveryInfoStep) {
        viewModelScope.launch(dispatchers.getIoCoroutineContext()) {
            if (step == DeliveryInfoStep.DELIVERY_INFO) {
                cardApplicationRequest.cardTypeId = cardTypeId.value
                when (val result = api.createCardApplication(cardApplicationRequest)) {
                    is ApiSuccess -> cardState.value = result.data
                    is ApiError -> {
                        errorEvents.emitEvent(CreateCardApplicationError(result.error.message ?: ""))
                        return@launch
                    }
                    else -> return@launch
                }
            }
            errorEvents.emitEvent(step.nextTab)
        }
    }

    /** The card type picked on the personal-info page (CallbackAdapter kind 3). */
    val cardTypeId = MutableStateFlow(0)

    /** Asks for the card types again (the personal-info page, on each view creation). */
    fun fetchCardTypes() {
        viewModelScope.launch(dispatchers.getIoCoroutineContext()) {
            requestLimits()
        }
    }

    /** The application query's state: loading, then the found applications. */
    val cardApplicationState = MutableSharedFlow<Any>()

    /** Looks up the application [applicationNumber] of the person with [identity]. */
    fun queryApplication(identity: String, applicationNumber: String) {
        viewModelScope.launch(dispatchers.getIoCoroutineContext()) {
            cardApplicationState.runSuspendingWithFlag(true)
            when (val result = api.getCardApplicationQuery(ApplicationQueryRequest(identity, applicationNumber))) {
                is ApiError -> toastEvents.emitEvent(result.error.message ?: "")
                is ApiSuccess -> cardApplicationState.runSuspendingWithValue(result.data)
                else -> {}
            }
            cardApplicationState.runSuspendingWithFlag(false)
        }
    }
}
