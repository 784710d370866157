package unnamed

/**
 * The outcome of a Masterpass purchase as its listener callbacks resume the paying coroutine
 * (RegisterAndPurchaseCallback, PurchaseCallback): paid ([SuccessResult3], with the payment's token),
 * a further verification wanted ([VerifyUserResult]) or refused ([PurchaseFailure]).
 */
abstract class TokenResult

/** The same outcome under the name the register-and-purchase flow gives it. */
typealias RegisterResult = TokenResult

/** The service asks for a further verification step; [registrationResult] is the screen's message for it. */
class VerifyUserResult(val registrationResult: ErrorInfo) : TokenResult()

/** A refused purchase: the screen's message [error], and the service's or the client's [code] and [message]. */
class PurchaseFailure(val error: ErrorInfo, val code: String, val message: String) : TokenResult()

/** Which Masterpass operation the client runs (ErrorMapper.masterPassOperationType). */
enum class RegistrationType { REGISTER_AND_PURCHASE }

/** What the payment screen is told when a purchase is paid and committed. */
object PaymentUiState {
    val Success: PaymentMessage = PaymentMessages.CommitSuccess
}

/** The Masterpass payment screen's messages under the names the payment-type dispatcher gives them. */
object PaymentEvent {
    val NoCardSelected: PaymentMessage = PaymentMessages.CardNotSelected
    /** No Masterpass session for the card: nothing is paid, the progress closes. */
    val CloseDialog: PaymentMessage = PaymentMessages.PaymentInformationNotResponse
}

/** The guest visa payment and the virtual card sale under the names the Masterpass screen gives them. */
typealias GuestVisa = VisaPayment
typealias SellVirtualCard = VirtualCardPayment
