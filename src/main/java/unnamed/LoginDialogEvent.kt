package unnamed

/** The device is not authorised: the dialog asks to verify it for this transaction and phone. */
data class LoginDialogEvent(val tranGuid: String, val mobile: String)
