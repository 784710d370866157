package com.evsaro.baseapp.ui.common.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.evsaro.logger.Logger
import unnamed.ApiRepository2
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.MasterPassAccountChecker
import unnamed.MasterPassTokenFetcher
import unnamed.MasterpassTokenResponse
import unnamed.PaymentMessages
import unnamed.PaymentMethod
import unnamed.PaymentRepository
import unnamed.UserSessionStore
import unnamed.emitEvent
import unnamed.emitLoading
import unnamed.io
import unnamed.unlinkMasterpass

/**
 * The Masterpass payment screen's state (PaymentActivity): what is paid ([paymentInfo]), the
 * card chosen or typed, the Masterpass session opened for it, and the events the screen shows
 * ([paymentEvents]: a LoadingState flag or a DataState holding a PaymentMessage).
 */
class PaymentViewModel(
    val paymentRepository: PaymentRepository,
    val session: UserSessionStore,
    val repository: ApiRepository2,
    val dispatchers: CardImageResolver,
) : BaseViewModel() {

    /** What the screen reads before each payment step: what is paid and its order reference. */
    data class PaymentState(val paymentType: PaymentMethod, val reference: String)

    /** Set by PaymentActivity from the intent extra `intent_payment_info`. */
    lateinit var paymentInfo: PaymentInfoModel

    /** No replay: the screen collects while it is started. */
    val paymentEvents = MutableSharedFlow<Any?>()

    /** True when the user pays with a new card instead of a saved one. */
    var isNewCardFlow = false

    /** True once the user's Masterpass account is linked to the phone. */
    var isAccountLinked = false

    /** The saved card picked in the card list, if any. */
    var selectedCard: Any? = null

    /** The Masterpass session of the current payment, once the backend has opened it. */
    var masterPassToken: MasterpassTokenResponse? = null

    /** The bank's reference of a committed payment, shown on the success screen. */
    var referenceNumber: String = ""

    fun currentState(): PaymentState = PaymentState(paymentInfo.paymentMethod, paymentInfo.cardNumber)

    /** The paid amounts with the reference of the committed payment, for the success screen. */
    fun createPaymentInfo(): PaymentInfoModel = paymentInfo.copy(referenceNumber = referenceNumber)

    /**
     * Goes on with the payment after a pause (OTP validated, account unlinked): opens the
     * Masterpass session on the backend; without one the screen says the payment information
     * did not come.
     */
    fun continuePayment() {
        viewModelScope.launch(dispatchers.io()) {
            paymentEvents.emitLoading(true)
            val token = MasterPassTokenFetcher(this@PaymentViewModel).fetch()
            if (token?.result == null) {
                paymentEvents.emitEvent(PaymentMessages.PaymentInformationNotResponse)
            } else {
                masterPassToken = token
            }
            paymentEvents.emitLoading(false)
        }
    }

    /** Unlinks the user's Masterpass account (Payment/UnLinkUser). */
    suspend fun unlinkAccount() = unlinkMasterpass(this)

    /**
     * The Masterpass client of the payment: MasterPassAccountChecker over the app's Masterpass
     * service, built on first use with the app context. No Masterpass client is configured in this
     * build, so it refuses every request.
     */
    val accountChecker: MasterPassAccountChecker by lazy { MasterPassAccountChecker(dispatchers.getContext()) }

    /**
     * Records the outcome of a Masterpass step (3-D Secure validation, token request): logged, and
     * a passed step's transaction id becomes the payment's reference. The screen is told through
     * [paymentEvents] by the caller.
     */
    fun handlePaymentResult(success: Boolean, resultCode: String, resultMessage: String, transactionId: String?) {
        Logger.logInfo(this, "PaymentViewModel", "payment result success: $success code: $resultCode message: $resultMessage")
        if (success && transactionId != null) {
            referenceNumber = transactionId
        }
    }

    /** The Masterpass client that keeps the user's saved cards (the same [accountChecker]). */
    val cardRepository: MasterPassAccountChecker get() = accountChecker
}
