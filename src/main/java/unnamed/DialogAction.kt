package unnamed

/**
 * The dialogs' button actions that capture nothing (the compiled code keeps each as a shared
 * instance under these names). The dialog closes itself on any button, so they have nothing left
 * to do.
 */
object DialogAction {
    @JvmField val ATTENTION: () -> Unit = {}
    @JvmField val CLOSE: () -> Unit = {}
    @JvmField val COMMIT_FAILED: () -> Unit = {}
    @JvmField val DEFAULT: () -> Unit = {}
    @JvmField val DISMISS: () -> Unit = {}
    @JvmField val ERROR: () -> Unit = {}
    @JvmField val FORGOT_PASSWORD_ERROR: () -> Unit = {}
    @JvmField val INSTANCE: () -> Unit = {}
    @JvmField val NONE: () -> Unit = {}
    @JvmField val NON_LIMIT: () -> Unit = {}
    @JvmField val OTP_INVALID_CANCEL: () -> Unit = {}
    @JvmField val OTP_INVALID_CONFIRM: () -> Unit = {}
    @JvmField val OTP_RESEND_CONFIRM: () -> Unit = {}
    @JvmField val RESEND_OTP_FAILED: () -> Unit = {}
    @JvmField val THREE_D_CANCELLED: () -> Unit = {}
    @JvmField val TRANSACTION_ERROR: () -> Unit = {}
    @JvmField val USER_DEFINITION_CANCEL: () -> Unit = {}
    @JvmField val USER_DEFINITION_CONFIRM: () -> Unit = {}
    @JvmField val WRONG_PASS: () -> Unit = {}
}

/** The same capture-free dialog actions under the names other screens give them. */
object DialogActions {
    @JvmField val CANCEL: () -> Unit = {}
    @JvmField val CONFIRM: () -> Unit = {}
    @JvmField val DEFAULT: () -> Unit = {}
    @JvmField val DISMISS: () -> Unit = {}
    @JvmField val WARNING: () -> Unit = {}
    @JvmField val positiveAction: () -> Unit = {}
    @JvmField val negativeAction: () -> Unit = {}
}

/** Capture-free dialog actions of the payment, green pay, phone and NFC dialogs. */
object DialogCallbacks {
    @JvmField val DELETE_CARD_FAILED: () -> Unit = {}
    @JvmField val GREEN_PAY_WARNING: () -> Unit = {}
    @JvmField val PHONE_WARNING_CANCEL: () -> Unit = {}
    @JvmField val PHONE_WARNING_CONFIRM: () -> Unit = {}
    @JvmField val nfcDialogDismiss: () -> Unit = {}
    @JvmField val restartDialogDismiss: () -> Unit = {}
}
