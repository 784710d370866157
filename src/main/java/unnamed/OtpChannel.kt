package unnamed

/**
 * The step of the change-phone flow: confirm the password first, then the SMS code for the
 * phone change.
 */
enum class OtpChannel {
    PASSWORD_VERIFICATION,
    PHONE_CHANGE,
    SMS_OTP,

    /** The new phone was confirmed and the session ended: the screen shows the change is done. */
    USER_LOGOUT
}
