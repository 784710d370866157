package unnamed

/** How a password reset request ended, as ForgotPasswordActivity shows it. */
sealed class ForgotPasswordResult

/** Nothing to show yet. */
object ForgotPasswordIdle : ForgotPasswordResult()

/** An SMS code went to [phone]: the screen asks for it. */
class ForgotPasswordCodeSent(val phone: String) : ForgotPasswordResult()

/** The request failed with [message]. */
class ForgotPasswordFailed(val message: String) : ForgotPasswordResult()

sealed class ForgotPasswordEvents : ForgotPasswordResult() {
    /** The new password went to the user's e-mail address. */
    object PasswordSentToMail : ForgotPasswordEvents()

    /** The password was reset; the user can log in with the new one. */
    object PasswordReset : ForgotPasswordEvents()
}
