package unnamed

/**
 * What the Masterpass OTP validation (validateTransaction) answered, as ValidateTransactionCallback
 * resumes ValidateTransactionCoroutine: [MarkerResult] (validated), [VerifyAction] (the service
 * asks to verify the user) or [ActionError].
 */
abstract class PaymentAction

/** The OTP was validated. */
object MarkerResult : PaymentAction()

/** The validation failed; [error] is the mapped message the screen shows. */
class ActionError(val error: Any?) : PaymentAction()
