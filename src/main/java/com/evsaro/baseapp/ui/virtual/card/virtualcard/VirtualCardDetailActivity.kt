/*
 * Shows the virtual card for the city selected in the application. onCreate starts a load in the
 * view model's scope, mounts a transaction fragment, and sets up the toolbar and QR button.
 * Several collectors on the view model's no-replay flows react to what comes back: a card is
 * drawn, Empty closes the screen, and Error swaps the detail view for the state view. The load
 * waits until the events flow has a subscriber. Each onResume logs a screen view to Firebase
 * Analytics.
 */
package com.evsaro.baseapp.ui.virtual.card.virtualcard

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import unnamed.BaseApplication as Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.ActivityNavigator
import unnamed.BaseActivity
import unnamed.CallbackAdapter
import unnamed.DispatchClickListener
import unnamed.ScreenInfo
import unnamed.AnalyticsScreens
import unnamed.VirtualCardDetailBinding
import unnamed.VirtualCardCollector
import unnamed.VirtualCardState
import unnamed.VirtualTranCardFragment2
import unnamed.formatCurrency
import com.evsaro.coreapp.R

class VirtualCardDetailActivity : BaseActivity() {

    companion object {
        /** The screen's flags constant, read by its listeners (VirtualCardClickListener). */
        const val FLAGS = 0
    }

    val binding by lazy { VirtualCardDetailBinding.inflate(layoutInflater) }
    val viewModel: VirtualCardDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The city id is sent as a string and loadVirtualCard turns it back into an Int.
        val cityId = (applicationContext as Application).selectedCityId
        // The load runs in viewModelScope, so it outlives this activity instance. A recreated
        // activity starts another load.
        viewModel.viewModelScope.launch(viewModel.cardImageResolver.ioCoroutineContext) {
            viewModel.loadVirtualCard(cityId.toString())
        }.invokeOnCompletion { CallbackAdapter(viewModel, 15).invoke(it) }

        ActivityNavigator.replaceFragment(
            hostActivity = this@VirtualCardDetailActivity,
            containerViewId = binding.container.id,
            fragment = VirtualTranCardFragment2()
        ).commit()

        ActivityNavigator.setupToolbar(this, binding.toolbar) { finish() }

        binding.virtualCardQrButton.setOnClickListener(DispatchClickListener(this, 5))

        // These flows keep no replay; the load waits for these collectors.
        lifecycleScope.launch { virtualCardDetail() }
        collectVirtualCardDetails()
        // lifecycleScope dispatches on Main.immediate, so each launch subscribes before onCreate
        // returns. The events subscription made here is what lets the load continue.
        collectVirtualCardEvents()
    }

    private fun collectVirtualCardDetails() {
        lifecycleScope.launch {
            // cardsState has two collectors, this one and VirtualCardCollector 0, and each
            // emission reaches both.
            viewModel.cardsState.collect { cardData ->
                binding.detailView.bind(R.drawable.virtual_card_image, formatCurrency(cardData.balance), cardData.mifareId)
                binding.stateView.visibility = View.GONE
            }
        }
    }

    private fun collectVirtualCardEvents() {
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    // Empty is emitted when the repository succeeds but returns no card, so the
                    // screen closes.
                    VirtualCardState.Empty -> {
                        finish()
                    }
                    // On a load error the card view is hidden and the state view shown. A later
                    // card emission hides the state view again.
                    VirtualCardState.Error -> {
                        binding.detailView.visibility = View.GONE
                        binding.stateView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * Collects the card into VirtualCardCollector 0 and the detail's states into
     * VirtualCardCollector 1 until the caller's scope is cancelled.
     */
    suspend fun virtualCardDetail() {
        // coroutineScope returns only when both children finish. Shared-flow collection never
        // finishes, so this call ends only on cancellation.
        coroutineScope {
            launch { viewModel.cardsState.collect(VirtualCardCollector(this@VirtualCardDetailActivity, 0)) }
            launch { viewModel.state.collect(VirtualCardCollector(this@VirtualCardDetailActivity, 1)) }
        }
    }


    /**
     * Logs on every resume, including returns from other screens, so one visit can log several
     * screen views.
     */
    override fun onResume() {
        super.onResume()

        Firebase.analytics.apply {
            val screen: ScreenInfo = AnalyticsScreens.virtualCardDetail
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, screen.screenName)
                param(FirebaseAnalytics.Param.SCREEN_CLASS, screen.screenClass)
                param("module_name", screen.moduleName)
            }
        }
    }
}
