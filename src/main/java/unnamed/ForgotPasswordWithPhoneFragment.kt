/*
 * Screen where the user enters an SMS code and a new password to reset their password. When the
 * view is created, it starts the SMS User Consent API; once listening begins, it registers a
 * receiver, and the consented message comes back through onActivityResult, which fills in the
 * code. The buttons forward to the activity-scoped view model, and a collector launched in the
 * view's lifecycle scope handles the view model's events. The binding lives from onCreateView to
 * onDestroyView, while the receiver lives until onDestroy.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel
import com.evsaro.coreapp.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.launch

import java.util.regex.Pattern

class ForgotPasswordWithPhoneFragment : BaseFragment2() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    var binding: FragmentForgotPasswordWithPhoneBinding? = null

    val viewModel: ForgotPasswordViewModel by activityViewModels()

    /**
     * Kept so the receiver can be unregistered when it is replaced or when the fragment is
     * destroyed.
     */
    var smsReceiver: SmsBroadcastReceiver? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_USER_CONSENT &&
            resultCode == Activity.RESULT_OK &&
            data != null) {
            // Takes the first run of six digits in the SMS. For "Your code is 123456", the field
            // gets "123456"; "12345678" gives "123456"; a message with no such run leaves the
            // field unchanged.
            data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                Pattern.compile("\\d{6}").matcher(message).let {
                    if (it.find()) message.substring(it.start(), it.end())
                        .also { code -> binding!!.smsInput.editText?.setText(code) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates and binds the layout, keeping the binding for later callbacks and returning its
        // root.
        return inflater.inflate(R.layout.fragment_forgot_password_with_phone, container, false)
            .let { FragmentForgotPasswordWithPhoneBinding.bind(it) }
            .also { binding = it }.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the receiver and clears its target; smsReceiver itself is not reset to null.
        smsReceiver?.let { requireContext().unregisterReceiver(it) }
        smsReceiver?.target = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the view so the destroyed view hierarchy is not retained.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logs a Firebase screen_view event with the screen's name, class and module on every
        // resume, so each return to the screen counts again.
        val screen = AnalyticsScreens.forgotPasswordWithPhone
        val analytics: FirebaseAnalytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", builder.bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().let {
            // A null sender asks for consent on an SMS from any sender. The receiver is only
            // registered once this start succeeds.
            SmsRetriever.getClient(it).startSmsUserConsent(null).run {
                addOnSuccessListener(::onOtpListeningStarted)
            }
        }

        binding!!.run {
            cancelButton.setOnClickListener { viewModel.cancelForgotPassword() }

            resetPasswordButton.setOnClickListener {
                val otpCode = smsInput.editText?.text.toString()
                val newPassword = passwordInput.editText?.text.toString()
                viewModel.resetPasswordWithPhone(otpCode, newPassword)
            }
        }

        // The collector runs in the view's lifecycle scope and is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ForgotPasswordCollector(this@ForgotPasswordWithPhoneFragment).collectEvents()
        }
    }

    private fun onOtpListeningStarted(aVoid: Void?) {
        SmsBroadcastReceiver(0).let {
            // A repeated start replaces the previous receiver, unregistering it first so only the
            // newest one stays registered.
            smsReceiver?.let { old ->
                requireContext().unregisterReceiver(old)
                old.target = null
            }
            smsReceiver = it
            // The listener starts the consent intent for a result under REQ_USER_CONSENT.
            it.listener = SmsCodeListener(this, 0)

            requireContext().run {
                // Requiring SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that hold
                // that permission.
                registerReceiver(
                    it,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            }
        }
    }

    private companion object {
        /**
         * Request code matched in onActivityResult to recognise the consent result.
         */
        const val REQ_USER_CONSENT = 152615
    }
}
