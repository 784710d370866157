package unnamed

/** How saving the user's definition ended, as UserDefinitionActivity shows it. */
sealed class UserDefinitionResult

object UserDefinitionIdle : UserDefinitionResult()

/** Saved, and an SMS code went to [phone] for request [requestId] (the tran guid). */
class OtpVerificationRequired(val phone: String, val requestId: String) : UserDefinitionResult()

/** The request failed with [message]. */
class UserDefinitionError(val message: String) : UserDefinitionResult()

/** The server did not save the definition or send the code; [message] says why. */
class UserDefinitionFailed(val message: String?) : UserDefinitionResult()
