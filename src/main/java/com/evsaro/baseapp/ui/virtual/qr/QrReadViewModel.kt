package com.evsaro.baseapp.ui.virtual.qr

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.evsaro.logger.Logger
import com.evsaro.virtualcard.models.VirtualCard
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ApplicationPreferencesActions
import unnamed.BaseViewModel
import unnamed.CategoryBase
import unnamed.Content
import unnamed.ErrorResult
import unnamed.Header
import unnamed.LogContext
import unnamed.QrRequest
import unnamed.QrPassError
import unnamed.QrPassSuccess
import unnamed.QrValidationRequest
import unnamed.QrValidationResponse
import unnamed.RequestVirtualCard
import unnamed.SavePaymentTransactionTask
import unnamed.SingleLiveEvent
import unnamed.SuccessResult
import unnamed.ProfileRepository
import unnamed.ViewState
import unnamed.VirtualCardToken
import unnamed.displayableAmount
import unnamed.fromCts
import unnamed.runSuspendingWithValue

class QrReadViewModel(
    val virtualCardRepository: ProfileRepository,
    val logContext: LogContext,
    val applicationPreferencesActions: ApplicationPreferencesActions
) : BaseViewModel() {

    val events = MutableSharedFlow<ViewState>()
    /** The text of the last scanned QR; the screen observes it and starts readQr with it. */
    val pendingState = SingleLiveEvent<String>()
    /**
     * This stays null until a card is loaded. sendQrValidation requires it to be set.
     */
    val cardState = MutableStateFlow<VirtualCard?>(null)
    val paymentState = MutableStateFlow<VirtualCard?>(null)
    /** The customer QR the show page displays; null while none is available. */
    val qrCodeBitmap = MutableStateFlow<Bitmap?>(null)
    /** Whether the read page may be used (true) or the screen keeps to the show page (false); null until set. */
    val qrReadEnabled = MutableStateFlow<Boolean?>(null)

    /** A scanned QR text from the read page: handed to the screen through [pendingState]. */
    fun startQrReadFromData(qrData: String) {
        pendingState.value = qrData
    }

    /**
     * Precondition: model.cardState must hold a card, or the !! below throws NullPointerException
     * before any request is built.
     */
    suspend fun sendQrValidation(model: QrReadViewModel, qrSource: QrRequest, virtualCardToken: VirtualCardToken, deviceId: String) {
        val virtualCard = model.cardState.value!!

        val header = Header(
            versionSchema = null,
            sessionId = null,
            dateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(Calendar.getInstance().time)
        )
        val requestVirtualCard = RequestVirtualCard(
            virtualCard.mifareId,
            virtualCard.cityNo,
            virtualCard.recId,
            virtualCard.cardType,
            virtualCardToken.id,
            deviceId
        )
        val request = Content(qrSource, requestVirtualCard)
        val sendingRequest = QrValidationRequest(header, request)
        // Token values and the request body stay out of the log
        Logger.logInfo(model, "QrReadViewModel", "used Token : ****")
        Logger.logInfo(model, "QrReadViewModel", "sendQrValidation request")
        when (val result = model.virtualCardRepository.sendQrValidation(sendingRequest)) {
            is ErrorResult -> {
                // The error path reads the cached card. A null balance gives an empty string, and
                // a null message becomes "".
                val balance = model.cardState.value?.balance
                val cardBalance = if (balance == null) String() else balance.displayableAmount()
                val message = result.message ?: ""
                model.emitEvent(QrPassError(cardBalance, message))
            }
            is SuccessResult<*> -> {
                val transactionResult = (result.value as QrValidationResponse).result.content
                Logger.logInfo(model, "QrReadViewModel", "savePaymentTransaction")
                // Saving runs in its own coroutine, so the success event below is emitted without
                // waiting for the save to finish.
                model.viewModelScope.launch(model.logContext.ioCoroutineContext, block = SavePaymentTransactionTask(transactionResult, qrSource, model))
                val res = result.value as QrValidationResponse
                // Amount and balance come from the response, not the cached card, and pass through
                // fromCts before formatting.
                val spentAmount = res.result.content.amount.fromCts().displayableAmount()
                val cardBalance = res.result.content.cardBalance.fromCts().displayableAmount()
                // Any transferFlag other than 2 is reported as not a transfer.
                val isTransfer = res.result.content.transferFlag == 2
                model.emitEvent(QrPassSuccess(spentAmount, cardBalance, isTransfer))
            }
        }
    }

    /**
     * The launch keeps callers from suspending. emit waits for current collectors, and with none
     * the event is dropped.
     */
    fun emitEvent(event: CategoryBase) {
        viewModelScope.launch {
            events.runSuspendingWithValue(event)
        }
    }
}
