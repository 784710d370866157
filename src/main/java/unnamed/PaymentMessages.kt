package unnamed

/**
 * What the Masterpass payment screen is told to show (PaymentViewModel.paymentEvents as
 * DataState, handled by StateCollector.handlePaymentMessage).
 */
sealed interface ErrorInfo

/** The screen's messages go by both names: ErrorInfo is the one the Masterpass callbacks use. */
typealias PaymentMessage = ErrorInfo

object PaymentMessages {
    object Idle : PaymentMessage
    object ContinueToThreeDSecure : PaymentMessage
    object ThreeDSecureDismissed : PaymentMessage
    object Cancelled3D : PaymentMessage
    object NonLimit : PaymentMessage
    object PaymentInformationNotResponse : PaymentMessage
    object PhoneFormatNotValid : PaymentMessage
    object UserCardsEmpty : PaymentMessage
    object UserCardsFailedToFetch : PaymentMessage
    object AnErrorOccurred : PaymentMessage
    object InvalidUserId : PaymentMessage
    object CardNumberInvalid : PaymentMessage
    object CardNotSelected : PaymentMessage
    object ContinueToOtp : PaymentMessage
    object ContinueToOtpVerification : PaymentMessage
    object OtpValidationSuccess : PaymentMessage
    object OtpTriedLimit : PaymentMessage
    object OneTimePassLimit : PaymentMessage
    object ResendOtpFailed : PaymentMessage
    object UserAccountNotLinked : PaymentMessage
    object LinkAccountRequest : PaymentMessage
    object TokenExpired : PaymentMessage
    object MaxCardAdded : PaymentMessage
    object DeleteCardFailed : PaymentMessage
    object UnlinkRequired : PaymentMessage
    object UnlinkSuccess : PaymentMessage
    object CommitSuccess : PaymentMessage
}

/** Messages about the user rather than the payment. */
object PaymentUserMessages {
    /** No user is logged in: only a new card can be used, and it is not saved. */
    object UserNotLogged : PaymentMessage
    /** The OTP typed was wrong. */
    object WrongPassOtp : PaymentMessage
}

/** The payment was interrupted (the 3-D Secure page closed without an answer). */
object PaymentInterrupted : PaymentMessage

class PaymentNotPossibleNow(val message: String) : PaymentMessage

class CommitFailed(val message: String) : PaymentMessage

class OtherError(val message: String) : PaymentMessage

/** The saved card [cardName] was deleted from Masterpass. */
class DeleteCardSuccess(val cardName: String) : PaymentMessage
