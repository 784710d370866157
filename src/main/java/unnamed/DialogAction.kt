package unnamed

/**
 * What a message dialog's button means to the screen that opened it: the screens pass one when
 * they open the dialog and switch on it when the user answers.
 */
enum class DialogAction {
    NONE,
    DEFAULT,
    DISMISS,
    CLOSE,
    ATTENTION,
    ERROR,
    TRANSACTION_ERROR,
    USER_DEFINITION_CONFIRM,
    USER_DEFINITION_CANCEL,
    FORGOT_PASSWORD_ERROR,
    OTP_INVALID_CONFIRM,
    OTP_INVALID_CANCEL,
    OTP_RESEND_CONFIRM,
    THREE_D_CANCELLED,
    NON_LIMIT,
    COMMIT_FAILED,
    WRONG_PASS,
    RESEND_OTP_FAILED
}
