package unnamed

/** The OTP sheet's validation outcomes. */
sealed class OtpState

/** The code was refused with the server's [message]. */
class OtpInvalidError(val message: String) : OtpState()

/** The OTP outcomes without data. */
object OtpStateCodes {
    /** The code entered is not valid: the user is asked to retry. */
    object ValidationCodeInvalid : OtpState()

    /** The code is verified. */
    object Verified : OtpState()

    /** No attempts are left: input is locked. */
    object InputLocked : OtpState()
}

/** The number of attempts made so far. */
class OtpAttemptUpdate(val count: Int) : OtpState()

/** The code could not be sent again, with the server's [message]. */
class OtpResendError(val message: String) : OtpState()
