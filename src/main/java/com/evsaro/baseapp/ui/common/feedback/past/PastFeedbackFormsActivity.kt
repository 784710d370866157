/*
 * Sets up a screen whose toolbar back arrow finishes it, then launches pastFeedbackFormsCollector
 * with this activity in lifecycleScope, so that work is cancelled when the activity is destroyed.
 * Each onResume logs a Firebase screen_view event for the pastFeedback entry.
 */
package com.evsaro.baseapp.ui.common.feedback.past

import android.os.Bundle
import unnamed.AnalyticsScreens
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.PastFeedbackFormsBinding
import unnamed.pastFeedbackFormsCollector
import unnamed.setupToolbar

class PastFeedbackFormsActivity : BaseActivity() {
    val viewModel: PastFeedbackViewModel by viewModels()

    val binding by lazy {
        PastFeedbackFormsBinding.inflate(layoutInflater)
    }

    companion object {
        const val defaultTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar(binding.toolbar) {
            finish()
        }

        lifecycleScope.launch {
            pastFeedbackFormsCollector(this@PastFeedbackFormsActivity)
        }
    }

    /**
     * This runs on every return to the foreground, not only on the first start, so coming back to
     * this screen from another one logs a new screen_view.
     */
    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.pastFeedback
        // Uses the Firebase Analytics screen_view event, with the values from the AnalyticsScreens
        // entry.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

}
