package com.evsaro.baseapp.ui.common.payment

import android.widget.CheckBox
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.io.IOException
import com.evsaro.logger.Logger
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.util.MasterPassInfo
import retrofit2.awaitResponse
import unnamed.ApiRepository2
import unnamed.BaseViewModel
import unnamed.CardInput
import unnamed.CardImageResolver
import unnamed.CardSubscription
import unnamed.CommitFailed
import unnamed.CommitNfcTicketRequest
import unnamed.CommitQrOrderRequest
import unnamed.CommitSubscribeOrderRequest
import unnamed.CommitTopUpRequest
import unnamed.CommitVisaOrderRequest
import unnamed.DefaultInstance
import unnamed.GuestCardLoadBalance
import unnamed.GuestPaymentTopUpOrderRequest
import unnamed.GuestVisa
import unnamed.MasterPassAccountChecker
import unnamed.MasterPassTokenFetcher
import unnamed.MasterpassResult
import unnamed.MasterpassTokenResponse
import unnamed.NearTopupPayment
import unnamed.NfcTariffModel
import unnamed.PaymentMessages
import unnamed.PaymentMethod
import unnamed.PaymentRepository
import unnamed.SellNfcTicket
import unnamed.SellQrTicket
import unnamed.SellVirtualCardRequest
import unnamed.StartNfcTicketOrderRequest
import unnamed.StartQrOrderRequest
import unnamed.StartSubscribeOrderRequest
import unnamed.StartTopUpOrderRequest
import unnamed.StartVirtualCardTopUpOrderRequest
import unnamed.StartVisaOrderRequest
import unnamed.UserSessionStore
import unnamed.VirtualCardPayment
import unnamed.VisaPaymentAlt
import unnamed.dispatchPaymentType
import unnamed.emitEvent
import unnamed.emitLoading
import unnamed.io
import unnamed.registerAndPurchaseCoroutine
import unnamed.unlinkMasterpass

/**
 * The Masterpass payment screen's state (PaymentActivity): what is paid ([paymentInfo]), the
 * card chosen or typed, the Masterpass session opened for it, the order started for the payment,
 * and the events the screen shows ([paymentEvents]: a LoadingState flag or a DataState holding a
 * PaymentMessage).
 *
 * A payment starts the order of what is paid (Payment/Start…Order), pays it through Masterpass
 * (register-and-purchase with a new card; the service asks the card holder for a one-time code)
 * and reports the outcome to the backend (Payment/Commit…Order), which applies a paid order.
 */
class PaymentViewModel(
    val paymentRepository: PaymentRepository,
    val session: UserSessionStore,
    val repository: ApiRepository2,
    val dispatchers: CardImageResolver,
) : BaseViewModel() {

    /** What the screen reads before each payment step: what is paid and its order reference. */
    data class PaymentState(val paymentType: PaymentMethod, val reference: String)

    /** The order started for the payment; [merchantCode] is its order number. */
    class PaymentOrder(val merchantCode: String)

    /** The card chosen to pay with ([card]) in the Masterpass session ([session]) the backend opened. */
    class PaymentCard(val card: Any, private val session: MasterpassResult) {
        /** The session's answer whose token the payment's Masterpass requests carry. */
        fun getResponse(): SessionToken = SessionToken(session.token.orEmpty())
    }

    class SessionToken(private val token: String) {
        fun getToken(): String = token
    }

    /** The Masterpass client of the payment ([client]) and the session token its requests carry. */
    inner class MasterPassRepository {
        val client get() = accountChecker.checker
        var token: String = ""
            private set

        fun setLastToken(token: String) {
            this.token = token
        }
    }

    /** Set by PaymentActivity from the intent extra `intent_payment_info`. */
    lateinit var paymentInfo: PaymentInfoModel

    /** No replay: the screen collects while it is started. */
    val paymentEvents = MutableSharedFlow<Any?>()

    /** The same events, under the name PaymentCollector reads. */
    val paymentState get() = paymentEvents

    /** True when the user pays with a new card (the form) instead of a saved one. */
    @JvmField
    var newCardMode = false

    /** The same flag under the name the screen's message handling reads. */
    var isNewCardFlow: Boolean
        get() = newCardMode
        set(value) {
            newCardMode = value
        }

    /** True once the user's Masterpass account is linked to the phone. */
    var isAccountLinked = false

    /** The saved card picked in the card list, or the new card typed (in the form) when paying with it. */
    var selectedCard: Any? = null

    /** The card typed into the new-card form (PaymentClickListener fills it). */
    @JvmField
    val cardInput = CardInput()

    /** The same card under the name the Masterpass calls read. */
    val cardInfo: CardInput get() = cardInput

    /** The Masterpass session of the current payment, once the backend has opened it. */
    var masterPassToken: MasterpassTokenResponse? = null

    /** The order started for the payment, until it is committed. */
    var order: PaymentOrder? = null

    /** The bank's reference of a committed payment, shown on the success screen. */
    var referenceNumber: String = ""

    fun currentState(): PaymentState = PaymentState(paymentInfo.paymentMethod, paymentInfo.cardNumber)

    /** The paid amounts with the reference of the committed payment, for the success screen. */
    fun createPaymentInfo(): PaymentInfoModel = paymentInfo.copy(referenceNumber = referenceNumber)

    /** The started order (register-and-purchase sends its number as the merchant's order). */
    fun paymentRequest(): PaymentOrder = order!!

    /** The card to pay with in the Masterpass session; null without a card or a session. */
    fun getCard(): PaymentCard? {
        val card = selectedCard ?: return null
        val session = masterPassToken?.result ?: return null
        return PaymentCard(card, session)
    }

    /**
     * Goes on with the payment after a pause. When an order waits (its card holder's one-time code
     * was validated), it is committed and the screen told of the outcome; else (screen opened,
     * account linked or unlinked) the Masterpass session is opened on the backend, and without
     * one the screen says the payment information did not come.
     */
    fun continuePayment() {
        viewModelScope.launch(dispatchers.io()) {
            paymentEvents.emitLoading(true)
            try {
                if (order != null) {
                    if (commitOrder(true, "0", "OTP_VALIDATION_SUCCESS", referenceNumber)) {
                        paymentEvents.emitEvent(PaymentMessages.CommitSuccess)
                    }
                } else {
                    val token = MasterPassTokenFetcher(this@PaymentViewModel).fetch()
                    if (token?.result == null) {
                        paymentEvents.emitEvent(PaymentMessages.PaymentInformationNotResponse)
                    } else {
                        masterPassToken = token
                    }
                }
            } catch (e: IOException) {
                paymentEvents.emitEvent(PaymentMessages.AnErrorOccurred)
            }
            paymentEvents.emitLoading(false)
        }
    }

    /** Unlinks the user's Masterpass account (Payment/UnLinkUser). */
    suspend fun unlinkAccount() = unlinkMasterpass(this)

    /**
     * The Masterpass client of the payment: MasterPassAccountChecker over the app's Masterpass
     * service, built on first use with the app context.
     */
    val accountChecker: MasterPassAccountChecker by lazy { MasterPassAccountChecker(dispatchers.getContext()) }

    /** The same client under the name the register-and-purchase flow reads. */
    val masterPassChecker: MasterPassAccountChecker get() = accountChecker

    /** The Masterpass client that keeps the user's saved cards (the same [accountChecker]). */
    val cardRepository: MasterPassAccountChecker get() = accountChecker

    /** The Masterpass client and session under the name the payment-type dispatcher reads. */
    val masterPassRepository = MasterPassRepository()

    /**
     * Records the outcome of a Masterpass step (3-D Secure validation, token request) and reports
     * it to the backend's order: a passed step's transaction id becomes the payment's reference; a
     * commit the backend refuses is told to the screen (CommitFailed).
     */
    suspend fun handlePaymentResult(success: Boolean, resultCode: String, resultMessage: String, transactionId: String?) {
        Logger.logInfo(this, "PaymentViewModel", "payment result success: $success code: $resultCode message: $resultMessage")
        if (success && transactionId != null) {
            referenceNumber = transactionId
        }
        if (order != null) {
            commitOrder(success, resultCode, resultMessage, transactionId)
        }
    }

    /** The outcome of a register-and-purchase, as [handlePaymentResult] records it. */
    suspend fun showRegisterResult(success: Boolean, resultCode: String, resultMessage: String, token: String?) =
        handlePaymentResult(success, resultCode, resultMessage, token)

    // ---- the payment types (dispatchPaymentType) --------------------------------------------

    suspend fun payGuestCardBalance(cardNumber: MasterPassEditText, cvv: MasterPassEditText, saveCard: CheckBox, payment: GuestCardLoadBalance) =
        payOrder(cardNumber, cvv, saveCard)

    suspend fun sellNfcTicket(cardNumber: MasterPassEditText, cvv: MasterPassEditText, saveCard: CheckBox, tariff: NfcTariffModel?, count: Int, guid: String?, androidId: String?) =
        payOrder(cardNumber, cvv, saveCard)

    suspend fun sellQrTicket(cardNumber: MasterPassEditText, cvv: MasterPassEditText, saveCard: CheckBox, ticket: SellQrTicket) =
        payOrder(cardNumber, cvv, saveCard)

    suspend fun payGuestVisa(cardNumber: MasterPassEditText, cvv: MasterPassEditText, saveCard: CheckBox, visa: GuestVisa) =
        payOrder(cardNumber, cvv, saveCard)

    suspend fun sellVirtualCard(cardTypeId: Int, cardNumber: MasterPassEditText, cvv: MasterPassEditText, saveCard: CheckBox) =
        payOrder(cardNumber, cvv, saveCard)

    suspend fun payDefault(cardNumber: MasterPassEditText, cvv: MasterPassEditText, saveCard: CheckBox) =
        payOrder(cardNumber, cvv, saveCard)

    suspend fun payNearTopup(cardNumber: MasterPassEditText, cvv: MasterPassEditText, saveCard: CheckBox) =
        payOrder(cardNumber, cvv, saveCard)

    /**
     * Starts the order of what is paid and pays it with the card typed into the form. Saved cards
     * are paid by the Masterpass SDK's direct purchase, which is not in this build; none is listed
     * (the stand-in Masterpass service keeps no account), so a payment without the form is told
     * that no card was selected.
     */
    private suspend fun payOrder(cardNumber: MasterPassEditText, cvv: MasterPassEditText, saveCard: CheckBox) {
        if (!newCardMode) {
            paymentEvents.emitEvent(PaymentMessages.CardNotSelected)
            paymentEvents.emitLoading(false)
            return
        }
        val orderNumber = startOrder()
        if (orderNumber.isNullOrEmpty()) {
            paymentEvents.emitEvent(PaymentMessages.AnErrorOccurred)
            paymentEvents.emitLoading(false)
            return
        }
        order = PaymentOrder(orderNumber)
        registerAndPurchaseCoroutine(saveCard, cardNumber, cvv, this, paymentInfo.totalAmount.toString())
    }

    /** Payment/Start…Order for what [paymentInfo] pays: the order's number, or null when refused. */
    private suspend fun startOrder(): String? {
        val info = paymentInfo
        val amount = info.amount.toDouble()
        val commission = info.commission.toDouble()
        val merchant = MasterPassInfo.getMacroMerchantId()
        val user = session.user
        val api = paymentRepository.api
        return when (val payment = info.paymentMethod) {
            is NearTopupPayment -> api.startTopUpRequest(StartTopUpOrderRequest(user?.userUID?.toString().orEmpty(), info.cardNumber, amount, commission, merchant))
                .awaitResponse().body()?.result?.orderNumber
            is GuestCardLoadBalance -> api.startTopUpGuestRequest(
                GuestPaymentTopUpOrderRequest(amount, commission, payment.email.orEmpty(), null, info.cardNumber, merchant, "${payment.firstName} ${payment.lastName}", payment.phone)
            ).awaitResponse().body()?.result?.orderNumber
            is SellNfcTicket -> api.startNfcTicketOrderRequest(
                StartNfcTicketOrderRequest(user?.userUID ?: 0, amount, commission, null, payment.tariff?.id ?: 0, payment.count, payment.guid.orEmpty(), payment.androidId.orEmpty(), user?.userMobile, user?.userEmail, merchant)
            ).awaitResponse().body()?.result?.orderNumber
            is SellQrTicket -> api.startQrOrder(
                StartQrOrderRequest(amount, commission, null, payment.ticketType?.typeId ?: 0, payment.ticketType?.regionId ?: 0, payment.count, merchant)
            ).awaitResponse().body()?.result?.orderNumber
            is VisaPaymentAlt -> api.startVisaOrder(StartVisaOrderRequest(info.cardNumber, amount, commission, maskedCardNumber = "", mpMacroMerchantId = merchant))
                .awaitResponse().body()?.result?.orderNumber
            is CardSubscription -> api.startSubscribeOrder(
                StartSubscribeOrderRequest(amount = amount, commission = commission, maskedCardNumber = "", mifareId = payment.mifareId, mpMacroMerchantId = merchant)
            ).awaitResponse().body()?.result?.orderNumber
            is VirtualCardPayment -> api.sellVirtualCardOrder(SellVirtualCardRequest(merchant, payment.id)).awaitResponse().body()?.result?.orderNumber
            is DefaultInstance -> api.startTopUpVirtualCardOrder(StartVirtualCardTopUpOrderRequest(info.cardNumber, amount, commission, merchant))
                .awaitResponse().body()?.result?.orderNumber
            // The guest visa order's answer keeps its order number to itself (GuestVisaResponse).
            else -> null
        }
    }

    /**
     * Payment/Commit…Order of the started order with the payment's outcome; true when the backend
     * applied it. A refusal of a paid payment is told to the screen as CommitFailed.
     */
    private suspend fun commitOrder(paid: Boolean, resultCode: String, resultMessage: String, token: String?): Boolean {
        val orderNumber = order?.merchantCode ?: return false
        val api = paymentRepository.api
        val (applied, message) = when (paymentInfo.paymentMethod) {
            is SellNfcTicket -> api.commitNfcTicket(CommitNfcTicketRequest(orderNumber, paid, "", "", resultCode, resultMessage))
                .awaitResponse().body().let { (it?.statusCode == 200) to it?.message }
            is SellQrTicket -> if (!paid) false to null else api.commitQrOrder(CommitQrOrderRequest(orderNumber))
                .awaitResponse().body().let { (it?.statusCode == 200) to it?.message }
            is VisaPaymentAlt, is GuestVisa -> api.commitVisaOrder(CommitVisaOrderRequest(orderNumber, "", "", resultCode, resultMessage, token, paid))
                .awaitResponse().body().let { (it?.result == true) to it?.message }
            is CardSubscription -> api.commitSubscribeOrder(
                CommitSubscribeOrderRequest(bankResult = resultMessage, bankResultID = resultCode, orderNumber = orderNumber, paymentResult = paid, responseToken = token)
            ).awaitResponse().body().let { (it?.result == true) to it?.message }
            else -> api.commitTopUp(CommitTopUpRequest(orderNumber, paid, bankResultID = resultCode, bankResult = resultMessage, responseToken = token))
                .awaitResponse().body().let { (it?.result == true) to it?.message }
        }
        order = null
        if (paid) {
            if (!applied) {
                paymentEvents.emitEvent(CommitFailed(message.orEmpty()))
            }
        }
        return applied
    }

    companion object {
        /**
         * The pay button's action (CardRegistrationLambda): the payment goes through the payment
         * type's dispatch with the card to pay with, the typed one in the new-card mode.
         */
        @JvmStatic
        suspend fun submitCardForm(model: PaymentViewModel, cardNumber: MasterPassEditText?, cvv: MasterPassEditText?, saveCard: CheckBox?) {
            if (model.newCardMode) {
                model.selectedCard = model.cardInput
            }
            dispatchPaymentType(model, cardNumber!!, cvv!!, saveCard!!)
        }

        @JvmStatic
        suspend fun payVisaAlt(saveCard: CheckBox, cardNumber: MasterPassEditText, cvv: MasterPassEditText, model: PaymentViewModel, reference: String) =
            model.payOrder(cardNumber, cvv, saveCard)

        @JvmStatic
        suspend fun payCardSubscription(saveCard: CheckBox, cardNumber: MasterPassEditText, cvv: MasterPassEditText, model: PaymentViewModel, mifareId: String) =
            model.payOrder(cardNumber, cvv, saveCard)
    }
}
