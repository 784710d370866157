/*
 * Shows the change-password form. Each edit writes its text into ChangePasswordViewModel, and
 * Continue clears the previous error before continueAction sends both passwords. The view model's
 * events are collected for the activity's whole life. They are turned into an error message, a
 * started activity, or a result that closes the screen.
 */
package com.evsaro.baseapp.ui.common.password

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.ChangePasswordBinding
import com.evsaro.coreapp.R
import unnamed.AnalyticsScreens
import unnamed.setupToolbar

class ChangePasswordActivity : BaseActivity() {

    private val binding: ChangePasswordBinding by lazy { ChangePasswordBinding.inflate(layoutInflater) }
    val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Setup top bar
        setupToolbar(
            binding.topAppBar,
            navigationIconClick = { onBackPressedDispatcher.onBackPressed() }
        )
        // orEmpty keeps the view model's fields non-null when the editable is null.
        binding.oldPasswordEdit.doAfterTextChanged { viewModel.oldPassword = it?.toString().orEmpty() }
        binding.newPasswordEdit.doAfterTextChanged { viewModel.newPassword = it?.toString().orEmpty() }

        binding.btnContinue.setOnClickListener {
            viewModel.cleanError()
            viewModel.continueAction()
        }
        binding.btnLogin.setOnClickListener { finish() }

        lifecycleScope.launch {
            // events has no replay, so this collector, started in onCreate, must already be
            // running when continueAction emits, or the event is lost.
            viewModel.events.collect { event ->
                event.let {
                    when (it) {
                        is ChangePasswordEvent.Error ->  { showErrorMessage(getString(R.string.error), it.message) }
                        is ChangePasswordEvent.ShowActivity -> {
                            if (it.resultLauncher != null) it.resultLauncher.launch(it.destination)
                            else startActivity(it.destination)
                        }
                        is ChangePasswordEvent.SetResult -> {
                            // Code 0 maps to RESULT_OK and any other code to RESULT_CANCELED; the
                            // message goes back in EXTRA_MESSAGE either way. For example, a first
                            // result of 1 from the server makes the view model emit SetResult(0,
                            // message), so the caller gets RESULT_OK.
                            setResult(
                                if (it.code == 0) RESULT_OK else RESULT_CANCELED,
                                Intent().putExtra(EXTRA_MESSAGE, it.message)
                            )
                            finish()
                        }
                        // Loading is received but changes nothing on screen.
                        ChangePasswordEvent.Loading -> {
                        }
                        ChangePasswordEvent.SetResultCanceled -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val screen = AnalyticsScreens.changePassword
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    companion object {
        const val EXTRA_MESSAGE = "extra_message"
    }
}
