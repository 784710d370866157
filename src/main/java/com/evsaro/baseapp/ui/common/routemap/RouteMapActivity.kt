/*
 * Shows a route's map in a fragment, with a bottom-sheet pager of buses, for the RouteCodeResult
 * passed in the intent. onCreate wires the toolbar favourite toggle, the report button, the
 * direction icon and bus-selection fragment results to RouteMapViewModel. It also collects the
 * view model's flows for buses, the selected page and the favourite state. Live bus updates start
 * in onResume and are cancelled in onPause through viewModel.job. The favourite state also sets
 * the result returned to the caller.
 */
package com.evsaro.baseapp.ui.common.routemap

import android.os.Bundle
import android.widget.FrameLayout
import unnamed.ScreenInfo
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.coreapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityNavigator
import unnamed.ActivityRouteMapBinding
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.BusPagerAdapter
import unnamed.RouteKind
import unnamed.RouteMapFragment
import unnamed.AnalyticsScreens
import unnamed.RouteMapActivityRef
import unnamed.RouteMapClickListener
import unnamed.loadRouteMap
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel
import unnamed.hide
import unnamed.getParcelableCompat
import unnamed.show

class RouteMapActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Result code 2 marks a favourite and 3 a non-favourite. Each emission overwrites the
         * last, so the state at finish decides what the caller gets.
         */
        fun updateFavouriteIcon(activity: RouteMapActivity, isFavorite: Boolean) {
            with(activity.binding.toolbar.menu.findItem(R.id.app_bar_menu_fav)) {
                if (isFavorite) {
                    icon = ContextCompat.getDrawable(activity, R.drawable.ic_start_24)
                    activity.setResult(2)
                } else {
                    icon = ContextCompat.getDrawable(activity, R.drawable.ic_start_outlined_24)
                    activity.setResult(3)
                }
            }
        }
    }

    val viewModel: RouteMapViewModel by viewModels()
    lateinit var busBottomSheet: BottomSheetBehavior<FrameLayout>
    val busPagerHelper = RouteMapFragment()
    lateinit var binding: ActivityRouteMapBinding
    /**
     * Read from the intent again on every access; a missing extra throws, so onCreate fails at
     * once.
     */
    private val routeCodeResult: RouteCodeResult
        get() = intent.getParcelableCompat("com.evsaro.baseapp.ui.base.intent_route_code_result", RouteCodeResult::class.java)
            ?: throw IllegalStateException("Please passed an RouteCodeResult")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRouteMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val result = routeCodeResult
        // May be null, and is passed to loadRouteBusesFromEndPoint unchanged.
        val intentDirection = intent.getStringExtra("com.evsaro.baseapp.ui.base.intent_direction")

        ActivityNavigator.addFragment(this, binding.fragmentContainerViewMapFragment.id, busPagerHelper).commit()
        busBottomSheet = BottomSheetBehavior.from(binding.framelayoutBusPager)
        busBottomSheet.isHideable = true

        binding.includeRouteStationInfoBar.changeRotationIcon.setOnClickListener(RouteMapClickListener(this, 0))

        // The list is empty, so the pager starts with no pages until displayBuses fills the
        // adapter's own copy.
        val buses = ArrayList<RouteBusUiModel>()
        binding.viewPagerBusPager.run {
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                setPadding(24, 0, 24, 0)
                clipToPadding = false
            }
            adapter = BusPagerAdapter(ArrayList<RouteBusUiModel>().apply { addAll(buses) }, RouteMapActivityRef(this@RouteMapActivity))
        }
        // The configure callback does nothing, so the tabs have no text and only mirror the
        // pager's page count and position.
        TabLayoutMediator(binding.tabLayoutIndicator, binding.viewPagerBusPager) { _, _ -> }.attach()

        busBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED

        val rm = binding.toolbar.menu.findItem(R.id.report_button)
        if ((this@RouteMapActivity.applicationContext as BaseApplication).appConfig().isReportEnabled()) {
            rm.isEnabled = true
            rm.isVisible = true
        } else {
            rm.icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
            rm.isEnabled = false
            rm.isVisible = false
        }

        binding.toolbar.setTitle(result.getCode())
        // Only the favourite item is handled here; any other item returns false and is left to
        // other handling.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.app_bar_menu_fav -> viewModel.toggleFavourite(result)
                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }

        ActivityNavigator.setupToolbar(this, binding.toolbar) { finish() }
        binding.includeRouteStationInfoBar.stationInfoLayout.setOnClickListener(RouteMapClickListener(this, 1))
        // The rotation icon is shown only for BOTH or DEFAULT; every other kind hides it.
        when (result.getDirectionType()) {
            RouteKind.BOTH, RouteKind.DEFAULT -> {
                binding.includeRouteStationInfoBar.changeRotationIcon.show()
            }
            else -> {
                binding.includeRouteStationInfoBar.changeRotationIcon.hide()
            }
        }

        // A bundle set under this exact key on supportFragmentManager reaches onBusSelected while
        // this activity is at least STARTED.
        supportFragmentManager.setFragmentResultListener(
            "com.evsaro.baseapp.ui.common.routemap.map.BUS_SELECT_REQUEST_KEY", this
        ) { _, bundle ->
            viewModel.onBusSelected(bundle)
        }

        // Launched with lifecycleScope, these collectors run until the activity is destroyed, not
        // just stopped.
        lifecycleScope.launch {
            viewModel.busesFlow.collect { statesV ->
                displayBuses(statesV)
            }
        }

        lifecycleScope.launch {
            // Run in its own coroutine so that its suspension does not hold up the collectors.
            viewModel.loadRouteMap(result.getCode())
        }

        lifecycleScope.launch {
            // With collectLatest, each new index moves the pager with a smooth scroll.
            viewModel.selectedBus.collectLatest {
                binding.viewPagerBusPager.setCurrentItem(it, true)
            }
        }

        lifecycleScope.launch {
            viewModel.routeInfoStateFlow.collect {
                updateFavouriteIcon(this@RouteMapActivity, it)
            }
        }

        // Started last, after every collector is in place.
        viewModel.loadRouteBusesFromEndPoint(intentDirection, result.getCode())
    }

    /** The bus pager shows [buses] (the buses of the selected direction). */
    fun displayBuses(buses: List<Any>) {
        // The cast relies on the BusPagerAdapter set in onCreate, so this must not run before
        // that. Entries that are not RouteBusUiModel are dropped.
        val adapter = binding.viewPagerBusPager.adapter as BusPagerAdapter
        adapter.models.clear()
        adapter.models.addAll(buses.filterIsInstance<RouteBusUiModel>())
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Paired with startBusUpdates in onResume, so bus updates run only while the screen is in
        // the foreground.
        viewModel.job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        val screen: ScreenInfo = AnalyticsScreens.routeMap
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
        val result = routeCodeResult
        viewModel.startBusUpdates(result.getCode())
    }
}
