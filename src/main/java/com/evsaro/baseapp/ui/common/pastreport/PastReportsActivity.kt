/*
 * Shows the list of past reports, driven by one untyped event stream from PastReportsViewModel.
 * Screen events open activities or close the screen with a result. Every other value is handed to
 * a StateCollector that draws the list's states.
 */
package com.evsaro.baseapp.ui.common.pastreport

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.ActivityComponentInjector
import unnamed.PastReportsBinding
import unnamed.AnalyticsScreens
import unnamed.StateCollector
import unnamed.setupToolbar

class PastReportsActivity : ActivityComponentInjector(7) {

    val binding: PastReportsBinding by lazy { PastReportsBinding.inflate(layoutInflater) }
    val viewModel: PastReportsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // INIT
        setContentView(binding.root)

        // PastReportsViewModel waits until events has a subscriber before it loads, so this
        // collector starting in onCreate is what starts the load.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is PastReportsEvent.ShowActivity -> {
                        if (event.resultLauncher != null) event.resultLauncher.launch(event.destination)
                        else startActivity(event.destination)
                    }
                    is PastReportsEvent.SetResult -> {
                        // Code 0 returns RESULT_OK and any other code RESULT_CANCELED. For
                        // example, code 2 still sends its message in EXTRA_MESSAGE, but as a
                        // cancel.
                        setResult(
                            if (event.code == 0) RESULT_OK else RESULT_CANCELED,
                            Intent().putExtra(EXTRA_MESSAGE, event.message)
                        )
                        finish()
                    }
                    is PastReportsEvent.Error -> {
                    }
                    // Like Error above, Loading is swallowed here, so neither one reaches the
                    // StateCollector branch.
                    PastReportsEvent.Loading -> {
                    }
                    // The list's loading, loaded and empty states.
                    else -> StateCollector(this@PastReportsActivity, 13).emit(event)
                }
            }
        }

        setupToolbar(
            binding.topAppBar,
            navigationIconClick = {
                onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    override fun onResume() {
        super.onResume()

        val screen = AnalyticsScreens.pastReports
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
