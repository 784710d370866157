/*
 * Runs a full-height bottom sheet that verifies an SMS code for the phone number and transaction
 * guid given to showOtpSheet. When the view is created, it requests a code, starts a 90-second
 * countdown that must end before a resend is allowed, and asks the SMS consent API for the
 * incoming message. onActivityResult copies the message's six digits into the input. Six digits,
 * typed or filled, go with the device's ANDROID_ID to the view model, up to five times. View model
 * events then toggle progress, show warnings and, on approval, invoke the caller's callback.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.otp.OtpValidationViewModel
import com.evsaro.coreapp.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class OtpValidationBottomSheet : BaseBottomSheetFragment(), TextWatcher {
    /**
     * The caller's result hook, of any type; onCodeApproved matches it against four callback
     * shapes, and onDestroyView drops it.
     */
    private var callback: Any? = null
    private val viewModel: OtpValidationViewModel by viewModels()
    /**
     * Non-null only from onCreateView to onDestroyView; the !! uses throw outside that window,
     * while the timer and event code use safe calls instead.
     */
    var binding: FormBinding? = null
    /**
     * Unregistered from the activity in onDestroyView when set.
     */
    var smsReceiver: SmsBroadcastReceiver? = null
    /**
     * Starts as the guid given to showOtpSheet and is replaced by any non-empty guid in an
     * OtpSentEvent; each validation sends the current value.
     */
    private var tranGuid: String = ""
    var phone: String = ""
    /**
     * Counts the validation requests sent; once it reaches 5, the next six-digit entry is refused
     * instead of sent.
     */
    var attemptCount = INITIAL_STATE
    /**
     * At most one countdown is kept; it is cancelled before a resend replaces it and when the view
     * is destroyed.
     */
    private var resendTimer: CountDownTimer? = null

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result with the consent request code and RESULT_OK is handled; a denied consent
        // or any other result is ignored.
        if (requestCode == SMS_CONSENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                val sms = it.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                // Takes the first run of six digits in the message: for "Code 123456, valid 5 min"
                // the input gets 123456. Setting the text fires onTextChanged, which submits it.
                val code = Pattern.compile("\\d{6}").matcher(sms)
                if (code.find()) {
                    val otpCode = sms.substring(code.start(), code.end())
                    binding!!.otpInput.setText(otpCode)
                }
            }
        }
    }

    companion object Const {
        const val TAG = "OtpValidationBottomSheetDialogFragment"
        private const val INITIAL_STATE = 0
        /**
         * Request code that onActivityResult matches for the SMS consent result.
         */
        private const val SMS_CONSENT_REQUEST_CODE = 152615
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // Runs when the dialog appears, because the sheet's container view can only be found
            // then.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog

                val parentLayout =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                parentLayout?.let { view ->
                    val behaviour = BottomSheetBehavior.from(view)
                    val layoutParams = view.layoutParams
                    // Stretching the container to full height and forcing STATE_EXPANDED opens the
                    // sheet fully instead of at its peek height.
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                    view.layoutParams = layoutParams
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FormBinding.inflate(layoutInflater)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled before the binding is cleared, so no tick or finish runs against
        // a destroyed view.
        resendTimer?.cancel()
        binding = null
        callback = null
        smsReceiver?.let {
            activity?.unregisterReceiver(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen-view analytics event with the screen's name, class and module each time
        // the sheet resumes.
        AnalyticsScreens.otpValidation.let {
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, it.screenName)
                param(FirebaseAnalytics.Param.SCREEN_CLASS, it.screenClass)
                param("module_name", it.moduleName)
            }
        }
    }

    /**
     * Only onTextChanged acts on input; the other two TextWatcher callbacks are required by the
     * interface but empty.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val activity = getActivity() as BaseActivity?
        if (s?.length == 6) {
            // Five codes may be sent: at counts 0 to 4 the entry passes and increments, and the
            // sixth full entry sees 5, warns, clears and disables the field.
            if (attemptCount == 5) {
                activity?.showWarningDialog(
                    getString(R.string.attention),
                    getString(R.string.too_many_attempt_for_sms)
                )
                binding!!.otpInput.text?.clear()
                binding!!.otpInput.findFocus().clearFocus()
                binding!!.otpInput.isEnabled = false
                return
            }
            // The count rises before the request, so a refused code still uses an attempt. toInt
            // drops leading zeros: "012345" is sent as 12345.
            attemptCount++
            viewModel.validateOtp(
                tranGuid = tranGuid,
                otpCode = s.toString().toInt(),
                deviceId = Settings.Secure.getString(
                    requireActivity().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet is its own TextWatcher, so every edit, including an SMS fill, reaches
        // onTextChanged.
        binding!!.otpInput.addTextChangedListener(this)
        binding!!.otpInput.requestFocus()
        lifecycleScope.launch { ScreenStateCollector2(this@OtpValidationBottomSheet).collect() }

        // Resend hides the input and the countdown, requests a new code, disables the resend
        // button and restarts the 90-second countdown; an OtpSentEvent shows the input again.
        binding!!.resendSms.setOnClickListener {
            lifecycleScope.launch {
                showResendControls(false)
                requestOtpValidation(viewModel, phone)
                val timer = TimeUnit.SECONDS.toMillis(90)
                resetResendButton()
                resendTimer?.cancel()
                resendTimer = object : CountDownTimer(timer, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Formats the remaining time as minutes and seconds: 75000 ms shows 01:15,
                        // because 75 s % 60 is 15.
                        binding?.timerTextView?.text =
                            getString(
                                R.string.countdown_timer, String.format(
                                    "%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                                )
                            )
                    }

                    // At zero, the resend button is shown, recoloured and enabled again.
                    override fun onFinish() {
                        binding?.timerTextView?.text =
                            getString(
                                R.string.countdown_timer, String.format(
                                    "%02d:%02d",
                                    0,
                                    0
                                )
                            )
                        showResendControls(true)
                        binding?.resendSms?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_var_2
                            )
                        )
                        binding?.resendSms?.isEnabled = true
                    }
                }
                resendTimer?.start()
            }
        }
        // Resend starts disabled until the first countdown finishes.
        resetResendButton()

        // Both values come from showOtpSheet; showing the sheet any other way fails here with
        // IllegalStateException.
        check(tranGuid.isNotEmpty()) { "OtpValidationFragment require tranQuid" }
        check(phone.isNotEmpty()) { "OtpValidationFragment require phone" }
        // Mask the middle digits of the phone number, keeping the first and last three
        val prefix = phone.substring(0, 3)
        // The phone needs at least six characters, or repeat gets a negative count and throws. For
        // 0501234567, 3 digits + 4 stars + 3 digits gives 050****567; replaceRange writes the same
        // stars over the same span, so the result is unchanged.
        val mask = "*".repeat(phone.length - 6)
        val maskedPhone = prefix.plus(mask).plus(phone.substring(phone.length - 3))
            .replaceRange(3, 3 + mask.length, mask)
        binding!!.title.text =
            getString(
                R.string.otp_phone_title_with_value,
                maskedPhone
            )

        // SMS user consent bottom sheet
        val client = SmsRetriever.getClient(requireContext())
        // A null sender lets the consent prompt accept a message from any sender.
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener { CallbackAdapter(this, 7).invoke(it) }
        // The first code is requested without hiding the input, unlike a resend.
        lifecycleScope.launch {
            requestOtpValidation(viewModel, phone)
        }
        // The same 90-second countdown as on the resend path, started once when the view is
        // created.
        val timer = TimeUnit.SECONDS.toMillis(90)
        resendTimer = object : CountDownTimer(timer, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.timerTextView?.text =
                    getString(
                        R.string.countdown_timer, String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                        )
                    )
            }

            override fun onFinish() {
                binding?.timerTextView?.text =
                    getString(
                        R.string.countdown_timer, String.format(
                            "%02d:%02d",
                            0,
                            0
                        )
                    )
                showResendControls(true)
                binding?.resendSms?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_var_2
                    )
                )
                binding?.resendSms?.isEnabled = true
            }
        }
        resendTimer?.start()
    }

    /**
     * Greys out and disables resend while a countdown runs.
     */
    private fun resetResendButton() {
        binding!!.resendSms.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.high_little_black
            )
        )
        binding!!.resendSms.isEnabled = false
    }

    /**
     * true shows the resend controls and timer and hides progress and input; false hides resend,
     * timer and input while a code is requested. INVISIBLE keeps a view's space in the layout.
     */
    fun showResendControls(show: Boolean) {
        if (show) {
            binding!!.otpValidationInputsContainer.visibility = View.INVISIBLE
            binding!!.resendSms.show()
            binding!!.timerTextView.show()
            binding!!.progressBarContainer.hide()
        } else {
            binding!!.progressBarContainer.visibility = View.INVISIBLE
            binding!!.resendSms.hide()
            binding!!.timerTextView.hide()
            binding!!.otpValidationInputsContainer.hide()
        }
    }

    /**
     * Stores the arguments in fields before show, so they are set by the time onViewCreated checks
     * them.
     */
    fun showOtpSheet(
        fragmentManager: FragmentManager,
        tranQuid: String,
        phone: String,
        callback: Any?
    ) {
        this.phone = phone
        this.tranGuid = tranQuid
        this.callback = callback
        super.show(fragmentManager, TAG)
    }

    /**
     * Shows what the view model reports while the sheet is started: the progress of a request,
     * the tran guid of a code sent, a failure's message, and whether the typed code was approved.
     * An approved code goes to the caller's callback; a refused one is cleared for another try.
     */
    fun collectScreenState(scope: CoroutineScope) = scope.launch {
        viewModel.events.collect { state ->
            val binding = binding ?: return@collect
            // Progress shows only for a LoadingState whose loading flag is true; every other state
            // hides it.
            binding.progressBarContainer.visibility = if (state is LoadingState && state.loading) View.VISIBLE else View.GONE
            // Only DataState payloads are matched; other states and unknown payloads change only
            // the progress.
            when (val event = (state as? DataState<*>)?.data) {
                is OtpSentEvent -> {
                    // An empty guid keeps the previous one.
                    if (event.tranGuid.isNotEmpty()) tranGuid = event.tranGuid
                    // A resent code can be typed: its field and countdown show again.
                    binding.otpValidationInputsContainer.show()
                    binding.timerTextView.show()
                }
                is OtpErrorEvent -> setupWarningMsg(event.message, true, true)
                // Clears the warning before notifying the caller.
                OtpResultEvent.Verified -> {
                    setupWarningMsg(null, false, false)
                    onCodeApproved()
                }
                OtpResultEvent.Rejected -> {
                    setupWarningMsg(getString(R.string.validation_code_invalid), true, true)
                    // Clearing the input lets the next six digits trigger a new attempt.
                    binding.otpInput.text?.clear()
                }
            }
        }
    }

    /** Tells the caller that the code was approved, in the form that its callback takes. */
    @Suppress("UNCHECKED_CAST")
    private fun onCodeApproved() {
        // Checked in order; null or any other type does nothing. A two-argument function gets
        // tranGuid, then phone.
        when (val result = callback) {
            is ActionCallback -> result.onResult(true)
            is Function0<*> -> result()
            is Function2<*, *, *> -> (result as (Any?, Any?) -> Any?)(tranGuid, phone)
            is CallbackAdapter2 -> result.onLogoutChanged(true)
        }
    }

    /**
     * The loading button of the phone-verification screen this sheet serves, if one was given;
     * it shows loading once the code is verified.
     */
    var phoneVerification: com.evsaro.baseapp.ui.asiscomponents.AsisLoadingButton? = null

    /**
     * The sheet's warning line: shows [message] (empty when null) when [show] is true, else hides
     * it; red when [isError].
     */
    fun setupWarningMsg(message: String?, show: Boolean, isError: Boolean) {
        // Does nothing once the view is destroyed.
        val warning = binding?.warningText ?: return
        warning.text = message.orEmpty()
        warning.setTextColor(ContextCompat.getColor(requireContext(), if (isError) R.color.red_var_2 else R.color.primary_text))
        warning.visibility = if (show) View.VISIBLE else View.GONE
    }
}
