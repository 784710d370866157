package unnamed

/** Why a contact form was not sent: the [message] shown in the error dialog. */
data class FormSendFailedPayload(val message: String)
