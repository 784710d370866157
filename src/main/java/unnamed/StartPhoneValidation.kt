package unnamed

import com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationActivity

/** Opens the phone verification screen; its result comes back to onPhoneValidationResult. */
fun BaseActivity.startPhoneValidation() =
    startSafeActivityWithResultOfClass(phoneValidationLauncher, PhoneVerificationActivity::class.java)
