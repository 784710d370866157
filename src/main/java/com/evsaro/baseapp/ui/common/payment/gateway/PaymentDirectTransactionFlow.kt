package com.evsaro.baseapp.ui.common.payment.gateway

import androidx.lifecycle.SavedStateHandle
import com.evsaro.baseapp.data.models.payment.createtransaction.CreateTransactionResponse
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import unnamed.*

@HiltViewModel
class PaymentDirectViewModel @Inject constructor(
    private val repository: CommonRepositoryImpl,
    savedStateHandle: SavedStateHandle
): CommonScopeViewModel() {

    // CONFLATED keeps only the latest value, so a slow reader sees the current busy state, not
    // every toggle.
    private val suspendChannel = Channel<Boolean>(Channel.CONFLATED)

    // BUFFERED lets send return before anyone collects, until the buffer fills.
    private val resultChannel = Channel<CreateTransactionResponse>(Channel.BUFFERED)

    private val paymentInfoModel = PaymentInfoModel()

    // Built once when the view model is created; a missing order number key makes the !! throw at
    // construction.
    private val paymentRequest = PaymentRequest(
        payableOrderNumber = savedStateHandle[PAYABLE_ORDER_NUMBER_KEY]!!,
        paymentSystem = paymentSystem(),
        amount = paymentInfoModel.amount.toLong(),
        currencyCode = paymentInfoModel.currency,
        tripInfo = savedStateHandle.get<TripInfo>(TRIP_INFO_KEY)
    )

    private var userInfo: UserInfo? = null

    fun runTransaction() = launchCoroutine {
        runSuspendingWithFlag(suspendChannel, true)
        val createTransactionRequest = CreateTransactionRequest(
            amount = paymentInfoModel.amount,
            clientType = paymentInfoModel.clientType,
            paymentRequest = paymentRequest,
            userId = userInfo?.id
        )
        when (val result = repository.createTransaction(createTransactionRequest)) {
            is ErrorResult -> {
                runSuspendingWithValue(suspendChannel, ResultMessage(result.exception.message ?: ""))
                runSuspendingWithFlag(suspendChannel, false)
            }

            is Success -> {
                val data = result.data
                // A null body, a null result or isSuccessful false all count as failure and send
                // the message, empty if none.
                if (data?.result?.isSuccessful != true) {
                    runSuspendingWithValue(
                        suspendChannel,
                        ResultMessage(data?.result?.message ?: "")
                    )
                    runSuspendingWithFlag(suspendChannel, false)
                } else {
                    // The response is queued before the busy flag is cleared.
                    resultChannel.send(data)
                    runSuspendingWithFlag(suspendChannel, false)
                }
            }
        }
    }

}
