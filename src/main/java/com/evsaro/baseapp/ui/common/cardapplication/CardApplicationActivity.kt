/*
 * Hosts the card application flow in one fragment container. onCreate sets the layout, points the
 * toolbar and navigation buttons at back navigation, shows CardApplicationFragment first, and then
 * swaps in whatever fragment and tag the view model sends on navigationEvents. onResume logs a
 * screen_view analytics event every time the screen returns to the front.
 */
package com.evsaro.baseapp.ui.common.cardapplication

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.BaseFragment
import unnamed.CardApplicationBinding
import unnamed.CardApplicationFragment
import unnamed.AnalyticsScreens

class CardApplicationActivity : BaseActivity() {
    /**
     * Inflated lazily on first use, which is setContentView in onCreate, so the container id is
     * ready before any fragment is shown.
     */
    private val binding by lazy { CardApplicationBinding.inflate(layoutInflater) }
    val viewModel : CardApplicationViewModel by viewModels()

    private fun showFragment(fragment : BaseFragment, tag : String){
        supportFragmentManager.beginTransaction().apply {
            // replace removes the fragment already in the container, so only one step is shown at
            // a time.
            replace(binding.fragmentContainer.id, fragment, tag)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title.text = getString(R.string.card_application)
        binding.toolbar.button.setOnClickListener {
            onBackPressed()
        }
        showFragment(CardApplicationFragment(), "CardApplicationFragment")
        binding.navigation.setOnClickListener {
            onBackPressed()
        }

        // navigationEvents has no replay, so only events emitted while this collector runs reach
        // showFragment.
        lifecycleScope.launch {
            viewModel.navigationEvents.collect { showFragment(it.first, it.second) }
        }
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.CARD_APPLICATION
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }
}
