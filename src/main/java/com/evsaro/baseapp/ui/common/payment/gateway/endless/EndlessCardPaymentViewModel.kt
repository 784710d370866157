/*
 * Holds the state of the endless card payment screen: the payment model, the user read from the
 * session at construction, the last response code and reference number, and four shared flows that
 * the activity collects for results, UI events, loading states and errors. Callers launch the work
 * on the io dispatcher of dispatchers.
 */
package com.evsaro.baseapp.ui.common.payment.gateway.endless

import android.app.Application
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.ApiRepository2
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.FileUploadStateEvent
import unnamed.LogContext
import unnamed.LogonModel
import unnamed.UpdateRecurringPaymentOrderRequest
import unnamed.UserSessionStore

class EndlessCardPaymentViewModel(
    application: Application,
    val repository: ApiRepository2,
    userPreferences: AuthRepository,
    val session: UserSessionStore,
    val dispatchers: LogContext,
) : BaseViewModel(application) {

    /**
     * Set by the activity in onCreate when the intent carries a model; reading it before then
     * throws.
     */
    lateinit var paymentInfoModel: PaymentInfoModel
    var paymentInfo: UpdateRecurringPaymentOrderRequest? = null
    private val preferences: AuthRepository = userPreferences

    // EVENT/RESULT FLOWS
    val resultChannel = MutableSharedFlow<EndlessCardPaymentResultEvent>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND,
    )
    /**
     * resultChannel buffers one value for a slow collector and suspends a second emit until there
     * is room; with no collector, an emit is dropped.
     */
    val resultFlow = resultChannel.asSharedFlow()
    /**
     * With no buffer, an emit here suspends until every active collector has taken the value.
     */
    val uiEventChannel = MutableSharedFlow<EndlessCardUiEvent>()

    val dataChannel = MutableSharedFlow<FileUploadStateEvent>()

    val errorChannel = MutableSharedFlow<Throwable>()

    var lastResponseCode: String = ""
        private set
    var referenceNo: String = ""
    var currentUser: LogonModel? = null
        private set


    init {
        // Taken once at construction, so later changes to the session user are not seen here.
        currentUser = session.getUser()
    }

    /** Fetches the user's saved payment cards (the stored cards of the mobile client). */
    suspend fun fetchSavedCards() = preferences.fetchStoredCards()

    /** Keeps the message code of the order just created (lastResponseCode is only set here). */
    fun rememberResponseCode(code: String) {
        lastResponseCode = code
    }
}
