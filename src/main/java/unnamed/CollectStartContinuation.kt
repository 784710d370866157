/*
 * Every time the fragment reaches STARTED, adds a fresh layout listener to the OTP message layout;
 * the call suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SmsRetrieverFragment.collectStart() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            binding.layoutOtpMessage.viewTreeObserver.addOnGlobalLayoutListener(
                ForgotPasswordCollector(this@collectStart)
            )
        }
    }
