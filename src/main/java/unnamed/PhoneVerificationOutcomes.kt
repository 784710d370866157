package unnamed

/** The phone verification failed (shown as the validation error). */
object PhoneVerificationFailure : PhoneVerificationResult()

/** The backend asked for confirmation first; [message] is its text. */
class PhoneVerificationWarning(val message: String) : PhoneVerificationResult()

/** The verification SMS could not be sent. */
object PhoneVerificationSmsError : PhoneVerificationResult()
