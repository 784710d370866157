package com.evsaro.baseapp.ui.common.payment.gateway

import com.evsaro.baseapp.data.models.payment.createtransaction.CreateTransactionResponse
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import unnamed.ApiRepository
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.CreateTransactionGuestRequest
import unnamed.CreateTransactionDetail
import unnamed.DispatcherProvider
import unnamed.PaymentCategory
import unnamed.UserSessionStore

class PaymentDirectViewModel @Inject constructor(
    val repository: ApiRepository,
    val resources: AuthRepository,
    val userSession: UserSessionStore,
    val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {
    var paymentType: PaymentCategory? = null

    /**
     * Set in onCreate only when the intent carries payment info; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentInfoModel: PaymentInfoModel

    var paymentRequest: CreateTransactionDetail? = null

    var paymentDetails: CreateTransactionGuestRequest? = null

    val createTransactionResult = MutableSharedFlow<CreateTransactionResponse>()

    val paymentSuccess = MutableSharedFlow<Unit>()

    val errorMessage = MutableSharedFlow<String>()

    /**
     * The single extra slot lets tryEmit succeed from non-suspending back handlers; the other
     * flows use only suspending emit.
     */
    val cancelRequest = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Read once at construction; later changes to the session are not seen here.
     */
    var user = userSession.getUser()
}
