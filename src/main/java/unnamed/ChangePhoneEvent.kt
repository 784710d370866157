package unnamed

/** What ChangePhoneViewModel tells its screen besides the loading flag. */
sealed class ChangePhoneEvent {
    /** A message to show: the failure's text, or the server's message when no code was sent. */
    class ChangePhoneMessage(val message: String) : ChangePhoneEvent()

    /** The password was not confirmed, so the phone cannot be changed. */
    object PhoneChangeUnverified : ChangePhoneEvent()
}
