package unnamed

/*
 * What OtpValidationViewModel tells its screen: the code was sent (with its tran guid), a
 * failure's message, or whether the entered code was accepted.
 */
class OtpSentEvent(val tranGuid: String)

class OtpErrorEvent(val message: String)

enum class OtpResultEvent {
    Verified,
    Rejected
}
