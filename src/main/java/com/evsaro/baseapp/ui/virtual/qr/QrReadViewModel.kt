package com.evsaro.baseapp.ui.virtual.qr

import androidx.lifecycle.viewModelScope
import com.evsaro.logger.Logger
import com.evsaro.virtualcard.models.VirtualCard
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ApplicationPreferencesActions
import unnamed.BaseViewModel
import unnamed.ErrorResult
import unnamed.LogContext
import unnamed.QrReadEvent
import unnamed.QrRequest
import unnamed.QrTransaction
import unnamed.QrValidationContent
import unnamed.QrValidationHeader
import unnamed.QrValidationRequest
import unnamed.QrValidationResponse
import unnamed.RequestVirtualCard
import unnamed.SavePaymentTransactionTask
import unnamed.SingleLiveEvent
import unnamed.SuccessResult
import unnamed.ProfileRepository
import unnamed.VirtualCardToken
import unnamed.displayableAmount
import unnamed.fromCts

class QrReadViewModel(
    val virtualCardRepository: ProfileRepository,
    val logContext: LogContext,
    val applicationPreferencesActions: ApplicationPreferencesActions
) : BaseViewModel() {

    val events = MutableSharedFlow<QrReadEvent>()
    val pendingState = SingleLiveEvent<String>()
    /**
     * This stays null until a card is loaded. sendQrValidation requires it to be set.
     */
    val cardState = MutableStateFlow<VirtualCard?>(null)
    val paymentState = MutableStateFlow<VirtualCard?>(null)

    /**
     * Precondition: model.cardState must hold a card, or the !! below throws NullPointerException
     * before any request is built.
     */
    suspend fun sendQrValidation(model: QrReadViewModel, qrSource: QrRequest, virtualCardToken: VirtualCardToken, deviceId: String) {
        val virtualCard = model.cardState.value!!

        val header = QrValidationHeader(
            qrSource.id.toString(),
            qrSource.QRToken
        )
        val transaction = QrTransaction(
            qrSource.merchantId,
            qrSource.customerId,
            qrSource.merchantAppId,
            qrSource.customerAppId,
            qrSource.totalPrice,
            qrSource.currencyId,
            qrSource.currencyCode,
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(Calendar.getInstance().time)
        )
        val requestVirtualCard = RequestVirtualCard(
            virtualCard.phoneNumber,
            virtualCard.countryReferenceData,
            virtualCard.iso4217,
            virtualCard.cardNumber,
            virtualCardToken.tokenId,
            deviceId
        )
        val request = QrValidationContent(transaction, requestVirtualCard)
        val sendingRequest = QrValidationRequest(header, request)
        // Token values and the request body stay out of the log
        Logger.logInfo(model, "QrReadViewModel", "used Token : ****")
        Logger.logInfo(model, "QrReadViewModel", "sendQrValidation request")
        when (val result = model.virtualCardRepository.sendQrValidation(sendingRequest)) {
            is ErrorResult<*> -> {
                // The error path reads the cached card. A null balance gives an empty string, and
                // a null message becomes "".
                val balance = model.cardState.value?.balance
                val cardBalance = if (balance == null) String() else balance.displayableAmount()
                val message = result.value.message ?: ""
                model.emitEvent(QrReadEvent.Error(cardBalance, message))
            }
            is SuccessResult<*> -> {
                val transactionResult = (result.value as QrValidationResponse).content.transaction
                Logger.logInfo(model, "QrReadViewModel", "savePaymentTransaction")
                // Saving runs in its own coroutine, so the success event below is emitted without
                // waiting for the save to finish.
                model.viewModelScope.launch(model.logContext.ioCoroutineContext, block = SavePaymentTransactionTask(transactionResult, qrSource, model))
                val res = result.value as QrValidationResponse
                // Amount and balance come from the response, not the cached card, and pass through
                // fromCts before formatting.
                val spentAmount = res.content.transaction.amount.fromCts().displayableAmount()
                val cardBalance = res.content.transaction.balance.fromCts().displayableAmount()
                // Any paymentType other than 2 is reported as not prepaid.
                val isPrepaid = res.content.transaction.paymentType == 2
                model.emitEvent(QrReadEvent.Success(spentAmount, cardBalance, isPrepaid))
            }
        }
    }

    /**
     * The launch keeps callers from suspending. emit waits for current collectors, and with none
     * the event is dropped.
     */
    fun emitEvent(event: QrReadEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }
}
