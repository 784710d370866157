/*
 * Shows the registration form. onCreate sets the layout and wires the buttons, toolbar menu,
 * contract link and field watchers, then starts a collector for registration state. The activity
 * is itself the text watcher for the form fields, so any edit clears the errors on all fields at
 * once. handleRegisterResult first stops the button's loading state. It then shows an error
 * dialog, the OTP validation sheet or a success dialog, depending on the type of state it
 * receives.
 */
package com.evsaro.baseapp.ui.common.register

import unnamed.ActivityComponentInjector
import android.graphics.Color
import unnamed.AnalyticsScreens
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.ContractLinkAction
import unnamed.ContinueToOtpState
import unnamed.FeatureType
import unnamed.IntentFactory
import unnamed.LinkSpan
import unnamed.LayoutRegisterBinding
import unnamed.OtpValidationBottomSheet
import unnamed.PhoneFocusListener
import unnamed.RegisterActionListener
import unnamed.RegisterCallback
import unnamed.RegisterClickListener
import unnamed.ErrorMessage
import unnamed.FormNotSent
import unnamed.RegisterStateCollector
import unnamed.ButtonClickHandler
import unnamed.clearError
import unnamed.linkify

class RegisterActivity : ActivityComponentInjector(15), TextWatcher {
    val binding by lazy { LayoutRegisterBinding.inflate(layoutInflater) }
    val viewModel: RegisterViewModel by viewModels()

    /**
     * Builds an explicit intent for this activity from any context.
     */
    companion object : IntentFactory {
        override fun createIntent(context: Context) = Intent(context, RegisterActivity::class.java)
    }

    /**
     * Called from onTextChanged, so typing in one field clears the errors of every field, not only
     * the edited one.
     */
    fun clearViewErrors() {
        binding.nameInput.clearError()
        binding.surnameInput.clearError()
        binding.emailInput.clearError()
        binding.rePasswordInput.clearError()
        binding.passwordInput.clearError()
        binding.phoneNumberInput.clearError()
        binding.rePasswordInput.clearError()
    }

    private fun setListeners() {
        with(binding) {
            // Read once during setup and passed into the register button handler, so a later
            // change to the feature set is not seen until the activity is recreated.
            val isVirtualCardEnabled = (applicationContext as BaseApplication).appMenu.hasFeature(FeatureType.VIRTUAL_CARD)
            // The placeholder follows the country of the device's default locale. A locale for
            // Côte d'Ivoire ("CI") gets ten X characters, and any other country gets a 5 followed
            // by nine X characters.
            phoneNumberInput.placeholderText = if (Locale.getDefault().country == "CI") "XXXXXXXXXX" else "5XXXXXXXXX"
            registerButton.setOnClickListener(ButtonClickHandler(1, this@RegisterActivity, this, isVirtualCardEnabled))
            val drawable = ContextCompat.getDrawable(this@RegisterActivity, R.drawable.ic_baseline_arrow_back_24)
            toolbar.navigationIcon = drawable
            // The report item is shown only when issue reports are on. Otherwise it is
            // disabled, hidden and given a transparent icon.
            val item = binding.toolbar.menu.findItem(R.id.report_button)
            if ((applicationContext as BaseApplication).appMenu.canReportIssue()) {
                item.isEnabled = true
                item.isVisible = true
            }else{
                item.icon = AppCompatResources.getDrawable(
                    applicationContext,
                    R.drawable.ic_full_transparent
                )
                item.isEnabled = false
                item.isVisible = false
            }
            binding.toolbar.setOnMenuItemClickListener(RegisterActionListener(this@RegisterActivity))
            toolbar.setNavigationOnClickListener(RegisterClickListener(this@RegisterActivity, 0))
            loginButton.setOnClickListener(RegisterClickListener(this@RegisterActivity, 1))

                // Firebase Remote Config returns an empty string when the key has no value, which
                // selects the else branch below.
                val url = Firebase.remoteConfig.getString("url_kvkk")
                // Falls back to the bundled contract link when remote config has no URL
                val contractText = if (url.isNotEmpty()) {
                    getText(R.string.kvk_contract_link_text).linkify(
                        LinkSpan(url, ContractLinkAction(this@RegisterActivity, 0))
                    )
                } else {
                    getText(R.string.kvk_contract_link_text).linkify(
                        LinkSpan(getString(R.string.kvk_contract_link), ContractLinkAction(this@RegisterActivity, 1))
                    )
                }

                // Text and link handling are applied only when linkify returned text.
                // LinkMovementMethod is what makes the span respond to taps, and the transparent
                // highlight color hides the tap highlight.
                if (!contractText.isNullOrEmpty()) {
                    binding.kvkkText.apply {
                        text = contractText
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = Color.TRANSPARENT
                    }
                }

            // Each watched field reports to this activity's onTextChanged.
            nameInputEditText.addTextChangedListener(this@RegisterActivity)
            surnameInputEditText.addTextChangedListener(this@RegisterActivity)

            emailInputEditText.addTextChangedListener(this@RegisterActivity)

            rePasswordInputEditText.addTextChangedListener(this@RegisterActivity)

            passwordInputEditText.addTextChangedListener(this@RegisterActivity)
            phoneNumberInputEditText.addTextChangedListener(this@RegisterActivity)
            rePasswordInputEditText.addTextChangedListener(this@RegisterActivity)

            phoneNumberInputEditText.setOnFocusChangeListener(PhoneFocusListener(this@RegisterActivity))
        }
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.register
        // Logged on every resume, not only the first time the screen appears.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    private fun collectData() {
        lifecycleScope.launch { RegisterStateCollector(this@RegisterActivity).collect() }
    }

    /**
     * The parameter is Any, so a state of any other type only stops the loading indicator and is
     * otherwise ignored. Loading is turned off first so that it ends for every outcome.
     */
    fun handleRegisterResult(state : Any) {
        binding.registerButton.setLoading(false)
        when(state){
            is ErrorMessage -> {
                val title = getString(R.string.register_not_success)
                showErrorMessage(title, state.message)
            }
            is ContinueToOtpState -> {
            // A new sheet is created for each ContinueToOtpState. It receives the transaction GUID
            // and phone number from the state, plus a RegisterActionListener.
            val otpSheet = OtpValidationBottomSheet()
            otpSheet.showOtpSheet(
                supportFragmentManager, state.tranGuid, state.mobile, RegisterActionListener(this)
            )
            }
            is FormNotSent -> {
                val title = getString(R.string.success);val message = getString(R.string.register_success)
                showSuccessDialogWithCallback(title, message, true, RegisterCallback(this, 1))
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Listeners are wired before collection starts, so a state emitted straight away finds the
        // button and fields ready.
        setListeners()
        collectData()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        clearViewErrors()
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
