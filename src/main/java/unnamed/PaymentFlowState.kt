package unnamed

/**
 * What a Masterpass card-link request answered (LinkCardCallback resumes its caller with one),
 * e.g. [Verify] when the service asks to verify the user.
 */
abstract class PaymentFlowState
