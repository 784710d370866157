/*
 * Runs the login screen: it sets up the toolbar, the close, lost-and-found, register,
 * forgot-password and Validate buttons, and shows the keyboard on the phone or e-mail field. The
 * Validate click goes to ButtonClickHandler, and register and forgot password go to
 * LoginClickListener. When phone validation reports back and an OTP is needed, the OTP sheet
 * opens. Once the sheet finishes, the view model saves its user, and a true result on
 * userSavedFlow closes the screen. The view model's user must already be set when the validation
 * result arrives, or that result is ignored.
 */
package com.evsaro.baseapp.ui.common.login

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundActivity
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import com.evsaro.baseapp.utils.report.ScreenCode
import unnamed.AnalyticsScreens
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.ButtonClickHandler
import unnamed.FeatureType
import unnamed.LoginBinding
import unnamed.LoginClickListener
import unnamed.LoginStartCollector
import unnamed.OtpFragment
import unnamed.ReportIssueDialog

/**
 * Login Activity
 */
class LoginActivity : BaseActivity() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate; every listener and
     * ButtonClickHandler then works on this same instance.
     */
    val binding by lazy {
        LoginBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<LoginViewModel>()

    var isFirstValidation = true

    /**
     * Only acts when the view model already holds a user. The returned phone is stored on that
     * user. Without an OTP requirement nothing is saved here, so the screen stays open.
     */
    override fun onPhoneValidationResult(tranQuid: String, phone: String, isOtpRequired: Boolean) {
        super.onPhoneValidationResult(tranQuid, phone, isOtpRequired)
        val user = viewModel.user ?: return
        user.userMobile = phone
        // Written back so the view model holds the user with the new phone before the OTP callback
        // saves it.
        viewModel.user = user
        if (isOtpRequired) {
            OtpFragment().showOtpSheet(
                supportFragmentManager,
                tranQuid,
                phone
            ) {
                // Reads viewModel.user when the sheet completes rather than the local copy, so
                // that is the user that gets saved; saveUser does nothing when it is null.
                viewModel.saveUser(viewModel.user)
            }
        }
    }

    /**
     * The Validate button's action: the login click (ButtonClickHandler 0) checks the typed e-mail
     * (or, with virtual cards on, phone), which is [input], and the password, and sends the log
     * on; with virtual cards on it also checks that the device is authorised. LoginCollectBlock
     * shows the outcome.
     */
    private fun validateUserIfNeeded(input: String, isVirtualCardEnabled: Boolean) {
        ButtonClickHandler(0, this, binding, isVirtualCardEnabled).onClick(binding.btnValidate)
    }

    /** Opens a screen from the login screen while it is resumed (registration, forgot password). */
    fun launchActivity(intent: Intent) = startSafeActivity(intent)

    // shows the message under the generic error title
    fun showError(message: String) {
        showErrorMessage(getString(R.string.error), message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            // Read once per creation and captured by the Validate listener and the hint choice, so
            // a later change to the feature only shows after the activity is recreated.
            val isVirtualCardEnabled = (applicationContext as BaseApplication).appMenu
                .hasFeature(FeatureType.VIRTUAL_CARD)
            btnClose.setOnClickListener {
                finish()
            }
            loginToolbar.navigationIcon =
                ContextCompat.getDrawable(this@LoginActivity, R.drawable.ic_baseline_arrow_back_24)
            loginToolbar.setNavigationOnClickListener {
                finish()
            }
            // When reporting is not allowed, the report item is kept but given a transparent icon
            // and disabled, which keeps the toolbar layout unchanged; this branch expects the menu
            // to contain report_button.
            if ((applicationContext as BaseApplication).appMenu.canReportIssue()) {
                loginToolbar.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.report_button -> {
                            openReportScreen()
                        }
                    }
                    // Returning true marks every menu click as handled, including items other than
                    // report_button.
                    true
                }
            } else {
                val reportButton = loginToolbar.menu.findItem(R.id.report_button)
                reportButton.icon = AppCompatResources.getDrawable(
                    applicationContext, R.drawable.ic_full_transparent
                )
                reportButton.isEnabled = false
                loginToolbar.requestLayout()
            }
            lostFoundButton.setOnClickListener {
                val intent = Intent(this@LoginActivity, LostAndFoundActivity::class.java)
                startActivity(intent)
            }
            btnValidate.setOnClickListener {
                validateUserIfNeeded(phoneEdittext.text.toString(), isVirtualCardEnabled)
            }
            registerButton.setOnClickListener(LoginClickListener(this@LoginActivity, 0))
            forgotPasswordButton.setOnClickListener(LoginClickListener(this@LoginActivity, 2))
            // With virtual cards on, the same field accepts a phone or an e-mail, so only its hint
            // changes.
            if (isVirtualCardEnabled) {
                phoneTil.hint = getString(R.string.phone_or_email)
            }

            // Together with the visible soft-input mode set at the end of onCreate, this opens the
            // keyboard on the first field.
            phoneEdittext.requestFocus()

            // update error when text changes
            phoneTil.editText?.addTextChangedListener { phoneTil.error = null }
            otpTil.editText?.addTextChangedListener { otpTil.error = null }
        }

        // Each collector gets its own launch because collecting a shared flow never returns, so a
        // second collect in the same coroutine would never start. A false result leaves the screen
        // open.
        lifecycleScope.launch {
            viewModel.userSavedFlow.collect { isSaved ->
                if (isSaved) finish()
            }
        }

        lifecycleScope.launch { LoginStartCollector(this@LoginActivity)() }

        // Messages from the view model are shown under the generic error title through showError.
        lifecycleScope.launch {
            viewModel.messageEvents.collect { message ->
                showError(message)
            }
        }

        // Asks for the keyboard to be visible when the window gets focus, matching the focus
        // request above.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

    }

    /**
     * Logs the screen view on every resume, so coming back from lost and found or the report
     * dialog counts again.
     */
    override fun onResume() {
        super.onResume()

        val screen = AnalyticsScreens.login
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    /** The report-issue dialog for the login screen. */
    private fun openReportScreen() {
        // ScreenCode.LOGIN tags the report with this screen.
        ReportIssueDialog().show(supportFragmentManager, ScreenCode.LOGIN)
    }

    companion object {
        const val NO_REQUEST = 0
    }

    // Sent with the login request as keepSession; cleared for one city code by the login click.
    var active = true
}
