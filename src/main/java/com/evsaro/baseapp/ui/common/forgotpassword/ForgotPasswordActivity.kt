/*
 * Shows the forgot-password form and sends the typed email or phone to
 * ForgotPasswordViewModel.sendResetRequest when the reset button is pressed.
 * ForgotPasswordCollector2 is started in lifecycleScope at the end of onCreate and handles the
 * responses. The toolbar has a back arrow that closes the screen and a report item, which is shown
 * only when the app config enables reporting. The hint and header switch to phone-or-email wording
 * depending on the app menu feature and the configured city. Each onResume logs a screen_view
 * event to Firebase Analytics.
 */
package com.evsaro.baseapp.ui.common.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.AnalyticsScreens
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import unnamed.BaseApplication as Application
import com.evsaro.coreapp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.ActivityComponentInjector
import unnamed.FeatureType
import unnamed.IntentFactory
import unnamed.ForgotPasswordBinding
import unnamed.ForgotPasswordCollector2
import unnamed.PasswordTextWatcher
import unnamed.ReportIssueDialog
import com.evsaro.baseapp.utils.report.ScreenCode

class ForgotPasswordActivity : ActivityComponentInjector(6) {
    /**
     * Inflated on first access, which happens in onCreate when setContentView uses the root.
     */
    val binding: ForgotPasswordBinding by lazy {
        ForgotPasswordBinding.inflate(layoutInflater)
    }

    val viewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Read once per onCreate; a feature change later does not update the texts set below.
        val isBeforeAuthEnabled = (applicationContext as Application)
            .appMenu
            .hasFeature(FeatureType.VIRTUAL_CARD)

        with(binding) {

            resetPasswordButton.setOnClickListener {
                val emailOrPhone = signInEmail.editText?.text.toString()
                viewModel.sendResetRequest(emailOrPhone)
            }

            signInEmail.editText?.addTextChangedListener(PasswordTextWatcher(binding, 2))

            ContextCompat.getDrawable(
                this@ForgotPasswordActivity,
                R.drawable.ic_baseline_arrow_back_24
            ).run { profileToolbar.navigationIcon = this }

            profileToolbar.setNavigationOnClickListener {
                finish()
            }

            val item = profileToolbar.menu.findItem(R.id.report_button)

            // When reporting is off, the item is hidden, disabled and given a transparent icon, so
            // the menu shows nothing for it.
            if ((applicationContext as Application).appConfig().isReportEnabled()){
                item.apply {
                    isEnabled = true
                    isVisible = true
                }
            } else{
                item.apply {
                    setIcon(AppCompatResources.getDrawable(applicationContext,R.drawable.ic_full_transparent))
                    isEnabled = false
                    isVisible = false
                }
            }
            // Returns true for every item, so each click counts as handled, even for ids other
            // than the report button.
            profileToolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.report_button -> reportBug()
                }
                true
            }
        }

        // The retry button closes the screen instead of repeating the request.
        val errorListener = View.OnClickListener {
            finish()
        }

        binding.retryButton.setOnClickListener(errorListener)

        // Both branches set the same texts. The phone-or-email wording therefore applies when the
        // VIRTUAL_CARD feature is on, or when cityNo() returns 6; otherwise the layout's own hint
        // and header stay.
        if(isBeforeAuthEnabled) {
            with(binding) {
                signInEmail.hint = getString(R.string.phone_or_email)
                header.text = getString(R.string.reset_pass_request_email_or_phone)
            }
        } else {
            if ((applicationContext as Application).appConfig().cityNo() == 6) {
                with(binding) {
                    signInEmail.hint = getString(R.string.phone_or_email)
                    header.text = getString(R.string.reset_pass_request_email_or_phone)
                }
            }
        }

        lifecycleScope.launch {
            // Progress, the SMS step, the success dialogs and errors (StateCollector 8).
            ForgotPasswordCollector2(this@ForgotPasswordActivity).invokeSuspend()
        }

    }

    /**
     * Logs on every resume, so coming back from another screen or dialog logs the screen view
     * again.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsScreens.forgotPassword.run {
            val firebaseAnalytics = Firebase.analytics
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
                param("module_name", moduleName)
            }
        }
    }

    /**
     * The returned intent carries no extras; the screen needs none.
     */
    companion object : IntentFactory {
        override fun createIntent(context: Context) = Intent(context, ForgotPasswordActivity::class.java)
    }

    /** The report-issue dialog for this screen. */
    private fun reportBug() = ReportIssueDialog().show(supportFragmentManager, ScreenCode.FORGOT_PASSWORD)
}
