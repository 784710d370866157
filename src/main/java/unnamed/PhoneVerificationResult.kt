package unnamed

/** What the phone verification screen gets back: success with the transaction guid and phone (PhoneVerificationSuccess), a warning, or an error. */
abstract class PhoneVerificationResult
