package unnamed

import androidx.fragment.app.Fragment

/** What the SMS-retrieved receiver is given to hand the user-consent intent to. */
interface SmsConsentListener

/**
 * The fragment that asked for the SMS code and which kind it is (0 the password reset SMS
 * fragment, any other value the OTP sheet); the receiver starts the consent intent from it.
 */
class SmsListenerHolder(@JvmField val fragment: Fragment, @JvmField val kind: Int) : SmsConsentListener
