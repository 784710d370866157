/*
 * Shows the stored payment cards screen. It sets the inflated binding as content and feeds every
 * view model event into a fresh StateCollector while the activity's lifecycle scope lives. It
 * hides and disables the toolbar's report item, and logs a screen_view analytics event on each
 * resume.
 */
package com.evsaro.baseapp.ui.common.paymentcards

import android.os.Bundle
import unnamed.AnalyticsScreens
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.StateCollector
import unnamed.StoredPaymentCardState
import unnamed.StoredPaymentCardsBinding
import unnamed.setupToolbar

@AndroidEntryPoint
class StoredPaymentCardsActivity : BaseActivity() {

    /**
     * Lazy, so layoutInflater is first read inside onCreate, once the activity is attached to its
     * context.
     */
    val binding: StoredPaymentCardsBinding by lazy {
        StoredPaymentCardsBinding.inflate(layoutInflater)
    }
    val viewModel: StoredPaymentCardsViewModel by viewModels()

    /** The list's state as collectCards last derived it from the view model's events. */
    var viewState: StoredPaymentCardState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        lifecycleScope.launch {
            // collectLatest cancels the handling of an event if a newer one arrives first; each
            // event gets its own StateCollector.
            viewModel.events.collectLatest { StateCollector(this@StoredPaymentCardsActivity, 16).emit(it) }
        }

        // toolbar
        val toolbar = binding.toolbar
        setupToolbar(toolbar) { onBackPressed() }
        // findItem returns null when the menu has no report_button, so the toolbar menu must
        // contain it or the lines below throw.
        val mainMenuButton = binding.toolbar.menu.findItem(R.id.report_button)
        mainMenuButton.icon = AppCompatResources.getDrawable(applicationContext,
            R.drawable.ic_full_transparent
        )
        mainMenuButton.isEnabled = false
        mainMenuButton.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.storedPaymentCards
        // Logged in onResume, so every return to the screen counts as a view, not only its first
        // creation.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }
}
