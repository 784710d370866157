package unnamed

/**
 * The OTP sheet's dialog buttons: 7 (invalid code error) and 8 (resend error, cancel). [activity]
 * looks up the screen showing the dialog; closing the dialog is all either does.
 */
class OtpCallback(private val activity: () -> BaseActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
