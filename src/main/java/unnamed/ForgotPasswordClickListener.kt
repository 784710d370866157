/*
 * Handles clicks on the forgot-password screen, choosing the action from the type given at
 * construction. RESET validates the typed text and passes it to the activity's view model as a
 * reset request. BACK hands the press to the activity's back dispatcher, and any other type
 * finishes the activity. In the reset path, only a valid email is accepted unless the app menu has
 * the VIRTUAL_CARD feature or the selected city id is 6; in that case a phone form of the input is
 * also accepted.
 */
package unnamed

import android.util.Patterns
import android.view.View
import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordActivity
import com.evsaro.coreapp.R

class ForgotPasswordClickListener(private val activity: ForgotPasswordActivity, private val type: Int) : View.OnClickListener {
    companion object {
        const val RESET = 0
        const val BACK = 1
    }

    override fun onClick(v: View) {
        when (type) {
            RESET -> {
                ViewUtils.hideKeyboard(activity.binding.emailInput)
                val email: String = activity.binding.emailEdit.text.toString()
                // An empty field gets its own error and returns here, before either email or phone
                // validation runs.
                if (email.isEmpty()) {
                    activity.binding.emailInput.error = activity.getString(R.string.can_not_be_empty)
                    return
                }
                val isEmailValid: Boolean =
                    email.isNotEmpty() && !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                // Phone number form of the input, or null if it is not one
                val input = email.normalizePhone()
                if (!(activity.applicationContext as AppContextProvider).appMenu.hasFeature(FeatureType.VIRTUAL_CARD)
                    && (activity.applicationContext as AppContextProvider).selectedCityId != 6) {
                    if (isEmailValid) {
                        activity.viewModel.sendResetRequest(email)
                    } else {
                        activity.binding.emailInput.error = activity.getString(R.string.please_enter_valid_email)
                    }
                } else {
                    // When the text is both a valid email and a phone, the email is sent.
                    // Otherwise the normalized phone is sent rather than the raw text.
                    if (isEmailValid) {
                        activity.viewModel.sendResetRequest(email)
                    } else if (input != null) {
                        activity.viewModel.sendResetRequest(input)
                    } else {
                        activity.binding.emailInput.error =
                            activity.getString(R.string.please_enter_valid_email_or_phone)
                    }
                }
            }

            BACK -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                activity.finish()
            }
        }
    }
}
