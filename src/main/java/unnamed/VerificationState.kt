package unnamed

/** How an identity verification update ended, as UpdateVerificationActivity shows it. */
sealed class VerificationState

/** The request failed with [message]. */
class VerificationErrorState(val message: String) : VerificationState()

/** The server accepted the update. */
object VerificationSuccessState : VerificationState()

/** The server refused the update with [message]. */
class VerificationFailureState(val message: String?) : VerificationState()
