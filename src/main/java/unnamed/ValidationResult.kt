package unnamed

/**
 * What the Masterpass 3-D Secure validation answered (ValidationCallback resumes
 * threeDsValidationFlow with one): it passed, it failed with the Masterpass error mapped to a
 * screen message ([FailureResult.info]), or the service asks to verify the user.
 */
sealed class ValidationResult

/** The validation passed; [transactionId] identifies the validated transaction. */
class ValidationSuccess(val token: String, val transactionId: String) : ValidationResult()

/** The validation failed with [errorCode]/[errorMessage]; [info] is what the screen shows. */
class FailureResult(val info: Any?, val errorCode: String, val errorMessage: String) : ValidationResult()

/** The service asks to verify the user; [info] is the mapped response. */
class UserVerifyResult(val info: Any?) : ValidationResult()
