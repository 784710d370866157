/*
 * Holds the state of one direct payment and calls ApiRepository. The activity fills paymentType,
 * paymentInfoModel and paymentRequest or paymentDetails, then calls runTransaction, which sends
 * the guest or the normal create-transaction request. A successful response goes to
 * createTransactionResult, and failures go to errorMessage as text.
 */
package com.evsaro.baseapp.ui.common.payment.gateway

import com.evsaro.baseapp.data.models.payment.createtransaction.CreateTransactionResponse
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

import com.evsaro.baseapp.data.models.payment.codedefinition.CodeDefinitionRequestModel
import unnamed.ApiRepository
import unnamed.ApiResult
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.CreateTransactionGuestRequest
import unnamed.CreateTransactionDetail
import unnamed.CreateTransactionRequest
import unnamed.ErrorResult
import unnamed.GetPaymentCodeDefinitionResponse
import unnamed.DispatcherProvider
import unnamed.PaymentCategory
import unnamed.Result
import unnamed.UserSessionStore

class PaymentDirectViewModel @Inject constructor(
    val repository: ApiRepository,
    val resources: AuthRepository,
    val userSession: UserSessionStore,
    val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {
    var paymentType: PaymentCategory? = null

    /**
     * Reading it before the activity assigns it throws; only the non-guest request and the success
     * screen read it.
     */
    lateinit var paymentInfoModel: PaymentInfoModel

    var paymentRequest: CreateTransactionDetail? = null

    var paymentDetails: CreateTransactionGuestRequest? = null

    /**
     * A replay of one keeps the last response, so a recreated activity reloads the page and
     * onCreate can tell a transaction already exists.
     */
    val createTransactionResult = MutableSharedFlow<CreateTransactionResponse>(replay = 1)

    val suspendChannel = Channel<Boolean>(Channel.CONFLATED)

    val resultChannel = Channel<CreateTransactionResponse>(Channel.BUFFERED)

    val paymentSuccess = MutableSharedFlow<Unit>()

    val errorMessage = MutableSharedFlow<String>()

    /** The same error texts, under the name PaymentDirectCollector reads. */
    val errorChannel get() = errorMessage

    /**
     * The single extra slot lets tryEmit from click handlers succeed without suspending; while
     * that slot is full, further emissions are refused.
     */
    val cancelRequest = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    var user = userSession.getUser()

    /**
     * Creates the transaction: the guest one (CreateTransactionGuest) with [paymentDetails] when
     * they are set, else CreateTransaction with what [paymentInfoModel] pays and [paymentRequest].
     */
    suspend fun runTransaction() {
        // Its answer is asked for once the screen collects (errorMessage's
        // collector starts after createTransactionResult's).
        errorMessage.subscriptionCount.first { it > 0 }
        // A local copy lets the mutable property be smart-cast to non-null.
        val details = paymentDetails
        val result = if (details != null) {
            repository.createTransactionGuest(details)
        } else {
            repository.createTransaction(
                CreateTransactionRequest(
                    amount = paymentInfoModel.amount,
                    commission = paymentInfoModel.commission,
                    createTransactionDetail = paymentRequest,
                    transactionType = paymentType?.typeId
                )
            )
        }
        handleTransactionResult(result)
    }

    /**
     * Only a Success whose response reports isSuccessful true reaches createTransactionResult;
     * other data or a failed result emits its message or an empty text, and other Result kinds
     * emit nothing.
     */
    private suspend fun handleTransactionResult(result: Result<Any?>) {
        when (result) {
            is ErrorResult -> errorMessage.emit(result.exception.message ?: "")

            is ApiResult.Success -> {
                val data = result.data as? CreateTransactionResponse
                if (data?.result?.isSuccessful != true) {
                    errorMessage.emit(data?.result?.message ?: "")
                } else {
                    createTransactionResult.emit(data)
                }
            }

            else -> {}
        }
    }

    /** True when the backend confirms the payment that the gateway's redirect names. */
    suspend fun checkCodeDefinition(model: CodeDefinitionRequestModel): Boolean {
        // False for a failed call, a different data type, or isSuccess null or false.
        val result = repository.getPaymentCodeDefinition(model)
        val response = (result as? ApiResult.Success<*>)?.data as? GetPaymentCodeDefinitionResponse
        return response?.result?.isSuccess == true
    }
}
