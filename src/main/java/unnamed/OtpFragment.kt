package unnamed

/**
 * The OTP bottom sheet under the name most screens give it (the sheet that asks for the SMS
 * code: SMS consent request 152615, resend controls, OTP states).
 */
typealias OtpFragment = OtpValidationBottomSheet
