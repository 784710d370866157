/*
 * Runs the QR screen as a two-page ViewPager2 with a read page (QrCaptureFragment) and a show page
 * (QrShowFragment), whose tabs are titled by TabLayoutMediator. Swiping is off, so pages change
 * only through code or tab selection. On create it starts the virtual card load in the view
 * model's scope. The CUSTOMER_PRESENTED_QR feature flag then decides whether the tabs are shown
 * and which page is active, and scanned QR text arrives through pendingState. onResume and onPause
 * flip PREF_NFC_ALLOWED_STATUS so it reads false only while this screen is in front.
 */
package com.evsaro.baseapp.ui.virtual.qr

import android.content.Context
import unnamed.AnalyticsScreens
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsaro.coreapp.R
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.ActivityComponentInjector
import unnamed.BaseApplication
import unnamed.BaseFragment
import unnamed.CallbackAdapter
import unnamed.FeatureType
import unnamed.QrInfoFragment
import unnamed.QrPagerAdapter
import unnamed.QrReadActivityBinding
import unnamed.QrReadCardLoader
import unnamed.QrReadClickListener
import unnamed.QrReadCollectCoroutine
import unnamed.QrCaptureFragment
import unnamed.QrReadFlowCollector
import unnamed.QrReadStateCollector
import unnamed.QrShowFragment
import unnamed.ScreenInfo
import unnamed.TabSelectedListener
import unnamed.UiRunnable
import unnamed.ViewUtils
import unnamed.isTablet
import unnamed.startObserving

class QrReadActivity : ActivityComponentInjector(20) {

    var qrScanner: QrInfoFragment? = null
    val binding by lazy { QrReadActivityBinding.inflate(layoutInflater) }
    val viewModel: QrReadViewModel by viewModels()

    override fun onFeatureFlag(type: FeatureType) {
        super.onFeatureFlag(type)
        // Any feature-flag callback closes the screen once the base handling has run.
        finish()
    }

    // Switches to the "show QR" page and locks the "read QR" tab
    fun selectShowQrTab() {
        // Index 1 is QrShowFragment in the adapter's list, and tab 0 is the read page, which stays
        // disabled afterwards.
        binding.viewPager.currentItem = 1
        binding.viewPager.isUserInputEnabled = false
        val tabItem = binding.tabLayout.getTabAt(0)
        tabItem?.view?.let {
            ViewUtils.disable(it)
        }
        binding.tabLayout.isClickable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the QR out of screenshots, screen recordings and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(binding.root)

        qrScanner = QrInfoFragment()

        binding.topAppBar.setOnClickListener(QrReadClickListener(this, 0))

        // Reference the tab titles
        val tabTitles =
            listOf(this.getString(R.string.read_qr), this.getString(R.string.show_qr))

        // Set up the adapter for the ViewPager2
        binding.viewPager.adapter = QrPagerAdapter(
            this,
            mutableListOf<BaseFragment>(QrCaptureFragment(), QrShowFragment())
        )
        binding.viewPager.currentItem = 0
        binding.viewPager.isUserInputEnabled = false

        // attach() needs the adapter to be set already, and tabTitles must keep the same order and
        // size as the fragment list, or a position would index past it.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this, 1))
        binding.btnNavigate.setOnClickListener(QrReadClickListener(this, 1))

        val model = viewModel
        // The card loads in viewModelScope on logContext's io context, so it outlives a
        // configuration change.
        model.viewModelScope.launch(model.logContext.ioCoroutineContext, block = QrReadCardLoader(model))

        binding.viewPager.currentItem = 0
        // The cast requires the application object to be a BaseApplication, and otherwise throws
        // ClassCastException.
        val featureFlagManager = (applicationContext as BaseApplication).appMenu
        // With the flag off, the tabs are hidden and the screen stays on the read page. With it
        // on, a phone moves straight to the show page, while a tablet on which the flag still
        // reads set posts UiRunnable to the UI thread.
        if (featureFlagManager.hasFeature(FeatureType.CUSTOMER_PRESENTED_QR)) {
            ViewUtils.show(binding.tabLayout)
            if (isTablet) {
                if ((applicationContext as BaseApplication).appMenu.hasFeature(FeatureType.CUSTOMER_PRESENTED_QR)) {
                    runOnUiThread(UiRunnable(this, 14))
                } else {
                    selectShowQrTab()
                }
            } else {
                selectShowQrTab()
            }
        } else {
            binding.viewPager.isUserInputEnabled = false
            ViewUtils.hide(binding.tabLayout)
        }

        (viewModel.pendingState as LiveData<String>).observe(this, CallbackAdapter(this, 16)::onText)

        // launchWhenStarted suspends these blocks while the activity is below STARTED and cancels
        // them when it is destroyed.
        lifecycleScope.launchWhenStarted { QrReadFlowCollector(this@QrReadActivity) }
        lifecycleScope.launchWhenStarted { QrReadCollectCoroutine() }
        lifecycleScope.launchWhenStarted(QrReadStateCollector(this))
        startObserving()
    }

    override fun onPause() {
        super.onPause()
        // NFC is allowed again once this screen is no longer in front
        applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE).edit().putBoolean(
            "PREF_NFC_ALLOWED_STATUS", true).apply()
    }

    override fun onResume() {
        super.onResume()
        val screen: ScreenInfo = AnalyticsScreens.qrRead
        val analytics: FirebaseAnalytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", builder.bundle)
        // apply() updates the in-memory value at once and writes to disk in the background, so the
        // flag reads false as soon as the screen resumes.
        applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE).edit().putBoolean(
            "PREF_NFC_ALLOWED_STATUS", false).apply()
    }
}
