/*
 * Shown when there is no connection; the screen keeps asking the view model whether the connection
 * is back. Each check emits one Boolean on connectionEvent, which two collectors read. A true
 * result finishes the activity, and a false one shows a warning dialog. Checks run on creation, on
 * every start, restart and resume, on each return to STARTED and from a button. The back key only
 * repeats the warning.
 */
package com.evsaro.baseapp.ui.common.connection

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.ActionType
import unnamed.BaseActivity
import unnamed.ConnectionErrorAnalytics
import unnamed.ConnectionErrorBinding
import unnamed.navigate
import unnamed.isConnectionErrorLaunchPending

class ConnectionErrorActivity : BaseActivity() {
    val binding: ConnectionErrorBinding by lazy { ConnectionErrorBinding.inflate(layoutInflater) }
    val viewModel: ConnectionErrorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        lifecycleScope
        // Both collectors are launched before the first checkConnection call. connectionEvent has
        // no replay, so an early result would otherwise be lost. They stay active until the
        // activity is destroyed, not only while it is started.
        lifecycleScope.launch {
            viewModel.connectionEvent.collect { isConnected ->
                if (isConnected) finish()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkConnection()
            }
        }
        // This second collector gets every emission as well, so each failed check shows the
        // warning again.
        lifecycleScope.launch {
            viewModel.connectionEvent.collect { isConnected ->
                if (!isConnected) {
                    showWarningDialog(
                        title = getString(R.string.connection_error),
                        message = getString(R.string.if_you_do_this_have_an_internet_connection)
                    )
                }
            }
        }

        Glide.with(this)
            .load(R.drawable.connection_server)
            .into(binding.ivCheckYourConnection)

        // Despite the button's name, this only repeats the connectivity check.
        binding.userInfoLogoutButton.setOnClickListener {
            viewModel.checkConnection()
        }

        binding.cardQueryButton.setOnClickListener {
            navigate(ActionType.CARD_QUERY)
        }
        viewModel.checkConnection()
        // The flag is reset once this screen has been created.
        isConnectionErrorLaunchPending = false
    }

    /**
     * Does not call super, so back never leaves this screen. Only a true connection result
     * finishes it.
     */
    override fun onBackPressed() {
        showWarningDialog(
            title = getString(R.string.connection_error),
            message = getString(R.string.if_you_do_this_have_an_internet_connection)
        )
    }

    override fun onResume() {
        super.onResume()
        val screen = ConnectionErrorAnalytics.SCREEN
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
        viewModel.checkConnection()
    }

    override fun onStart() {
        super.onStart()
        viewModel.checkConnection()
    }

    override fun onRestart() {
        super.onRestart()
        viewModel.checkConnection()
    }
}
