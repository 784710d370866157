/*
 * Runs the trip planner screen: a map, from and to inputs, a pager bottom sheet holding the
 * station list and plan list, and a second sheet holding PlanDetailFragment. A map tap in
 * POINT_SELECT places a marker and hands its address to the view model as the current target's
 * location. The view model's location flows draw markers and its errorEvents go to
 * RoutePlanCollector. selectionMode decides what back does, and the plan button slides sideways
 * instead of changing visibility.
 */
package com.evsaro.baseapp.ui.common.planner

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import unnamed.BaseApplication as Application
import com.evsaro.coreapp.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BaseMapActivity
import unnamed.CurrentLocationProvider
import unnamed.LocationTarget
import unnamed.PlanDetailFragment
import unnamed.PlannerBinding
import unnamed.PlannerLocation
import unnamed.PlannerMode
import unnamed.PlannerPagerAdapter
import unnamed.MapReadyCallback
import unnamed.RoutePlanCollector
import unnamed.SelectPlanFragment
import unnamed.TripStationListFragment
import unnamed.TripPlannerClickListener
import unnamed.TripPlannerFocusListener
import unnamed.TripPlannerLifecycleBlock
import unnamed.TripPlannerTextWatcher
import unnamed.TripPlannerSheetCallback
import unnamed.ViewUtils
import java.io.IOException
import java.util.Locale

@AndroidEntryPoint
class TripPlannerActivity : BaseMapActivity() {

    val binding: PlannerBinding by lazy { PlannerBinding.inflate(layoutInflater) }
    val viewModel: TripPlannerViewModel by viewModels()

    /**
     * Set in onCreate and used with !!, so a call reaching them before onCreate, or
     * pagerSheetBehavior after onDestroy, throws.
     */
    var pagerSheetBehavior: BottomSheetBehavior<*>? = null
    var fragmentSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * When both are non-null, the next POINT_SELECT tap removes them first, and resetToPointSelect
     * brings back the plan button.
     */
    var startMarker: Marker? = null
    var endMarker: Marker? = null

    /**
     * Map taps place points only in POINT_SELECT; goToPreviousStep reads this to choose the back
     * step.
     */
    var selectionMode = PlannerMode.POINT_SELECT

    val geocoder by lazy { Geocoder(this, Locale("tr", "TR")) }

    /**
     * Lazy and kept, so selectPoint removes and re-adds the very same instance.
     */
    private val pointSheetCallback by lazy { TripPlannerSheetCallback(this, 0) }

    /** The device's current location, as the other map screens read it (TripPlannerLocationJob). */
    val locationProvider = lazy { CurrentLocationProvider(this) }

    /**
     * Draws background_point at 35x35 pixels, so its size on screen depends on density; if the
     * drawable is missing the marker keeps the default icon. addMarker may return null, hence the
     * safe call.
     */
    fun addPointMarker(title: String, lng: LatLng) {
        val pointDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.background_point)
        var bitmap: Bitmap? = null
        if (pointDrawable != null) {
            bitmap = pointDrawable.toBitmap(35, 35, null)
        }
        val options = MarkerOptions()
        if (bitmap != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
        options.title(title)
        options.position(lng)
        val marker = addMarker(options, true)
        marker?.setTitle(title)
    }

    /**
     * The target is set first because updateRequest reads selectedTarget to choose fromLocation or
     * toLocation. With isStart true the point goes to fromLocation, and if toLocation is already
     * set the view model emits SHOW_PLAN_BUTTON. Coordinates travel as Double.toString strings,
     * e.g. 41.0 becomes "41.0".
     */
    fun onMapPointSelected(lng: LatLng, isStart: Boolean) {
        val address = if (isStart) {
            viewModel.setSelectedTarget(LocationTarget.FROM)
            resolveAddress(lng, true)
        } else {
            viewModel.setSelectedTarget(LocationTarget.TO)
            resolveAddress(lng, false)
        }
        viewModel.updateRequest(
            PlannerLocation(0,
                address,
                lng.latitude.toString(),
                lng.longitude.toString()
            )
        )
    }

    /**
     * Asks for one address and returns its first line; an IOException, null or empty result gives
     * the start or end placeholder string instead, while other exceptions are not caught.
     */
    fun resolveAddress(lng: LatLng, isStart: Boolean): String {
        val geocoder = Geocoder(this@TripPlannerActivity, Locale("tr", "TR"))
        val listAddress = try {
            geocoder.getFromLocation(lng.latitude, lng.longitude, 1)
        } catch (e: IOException) {
            null
        }
        val address = if (!listAddress.isNullOrEmpty()) {
            listAddress[0].getAddressLine(0)
        } else {
            if (isStart) getString(R.string.selected_start_point)
            else getString(R.string.selected_end_point)
        }
        return address
    }

    fun selectPoint(selection: LocationTarget) {
        viewModel.setSelectedTarget(selection)
        // Removing before adding keeps pointSheetCallback attached exactly once, since removing an
        // unattached callback does nothing.
        pagerSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        pagerSheetBehavior!!.removeBottomSheetCallback(pointSheetCallback)
        pagerSheetBehavior!!.addBottomSheetCallback(pointSheetCallback)
    }

    fun hidePlanButton() {
        val btnStartPlan = binding.planButton
        // Animates only from the fully shown position, sliding to the screen width plus 10 so the
        // button clears the right edge; with a width of 1080 it ends at 1090.
        if (btnStartPlan.translationX == 0f) {
            ObjectAnimator.ofFloat(
                btnStartPlan, "translationX", (getScreenWidth() + 10).toFloat()
            )
                .apply { start() }
        }
    }

    fun showPlanButton() {
        val btnStartPlan = binding.planButton
        // Any non-zero offset, including one left mid-animation, slides back to 0.
        if (btnStartPlan.translationX != 0f) {
            ObjectAnimator.ofFloat(btnStartPlan, "translationX", 0f).apply { start() }
        }
    }

    /**
     * POINT_SELECT and PLAN_SELECT close the screen, POINT_CONFIRM goes back to point selection,
     * and PLAN_DETAIL returns to the plan list.
     */
    fun goToPreviousStep() {
        when (selectionMode) {
            PlannerMode.POINT_SELECT -> finish()

            PlannerMode.POINT_CONFIRM -> resetToPointSelect()

            PlannerMode.PLAN_SELECT -> finish()

            PlannerMode.PLAN_DETAIL -> {
                selectionMode = PlannerMode.PLAN_SELECT
                // Page 1 is SelectPlanFragment, the second entry in the adapter's list.
                binding.pager.setCurrentItem(1)
                for (polyline in polylines) {
                    try {
                        polyline.remove()
                    } catch (e: RemoteException) {
                        // A failure rethrows at once, so later polylines and all markers stay on
                        // the map and the sheet states below are left unchanged.
                        throw RuntimeRemoteException(e)
                    }
                }
                for (marker in markers) { marker.remove() }
                // Peek height 0 with a collapsed state keeps the detail sheet out of sight while
                // the plan list's sheet opens.
                fragmentSheetBehavior!!.peekHeight = 0
                fragmentSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                pagerSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    fun resetToPointSelect() {
        selectionMode = PlannerMode.POINT_SELECT
        // Page 0 is TripStationListFragment.
        binding.pager.setCurrentItem(0)
        ViewUtils.hide(binding.buttonOptions)
        ViewUtils.hide(binding.planButton)
        ViewUtils.hide(binding.choosePointContainer)
        binding.inputFrom.editText?.clearFocus()
        binding.inputTo.editText?.clearFocus()
        pagerSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        // The plan button comes back only when both end markers exist.
        if (startMarker != null && endMarker != null) {
            showPlanButton()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val mapFragment: Fragment?
        val mapId = binding.mapContainer.id
        // The map container must hold a SupportMapFragment; a missing or different fragment makes
        // the cast throw.
        mapFragment = supportFragmentManager.findFragmentById(mapId)
        (mapFragment as SupportMapFragment).apply {
            // The map, its camera on the city and its listeners (places and markers).
            getMapAsync(MapReadyCallback(this@TripPlannerActivity, 0))
            getMapAsync { googleMap ->
                googleMap.uiSettings.apply {
                    isCompassEnabled = true
                    isRotateGesturesEnabled = true
                }
                // Every tap is taken as the start point: with both markers present, they are
                // removed and the plan button and options hidden before the new marker is placed.
                googleMap.setOnMapClickListener { lng ->
                    if (selectionMode == PlannerMode.POINT_SELECT) {
                        if (startMarker != null && endMarker != null) {
                            startMarker!!.remove()
                            endMarker!!.remove()
                            hidePlanButton()
                            binding.buttonOptions.visibility = View.GONE

                        }
                        addPointMarker(getString(R.string.selected_start_point), lng)
                        onMapPointSelected(lng, true)
                    }
                }
            }
        }
        val localBinding = binding
        // Only on first creation; after recreation the fragment manager restores the existing
        // PlanDetailFragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                localBinding.fragmentContainer.id,
                PlanDetailFragment(),
                null
            ).commit()
        }

        localBinding.pager.apply {
            // BottomSheetBehavior.from throws IllegalArgumentException unless the view sits in a
            // CoordinatorLayout with a BottomSheetBehavior set.
            pagerSheetBehavior = BottomSheetBehavior.from(this)
            fragmentSheetBehavior =
                BottomSheetBehavior.from(localBinding.fragmentContainer)
            // The list order fixes the page indices used elsewhere: 0 is the station list, 1 the
            // plan list.
            adapter = PlannerPagerAdapter(this@TripPlannerActivity,
                listOf(
                    TripStationListFragment(),
                    SelectPlanFragment()
                )
            )
            setCurrentItem(0)
            isUserInputEnabled = false
            // A separate instance from pointSheetCallback, never removed, so it stays attached for
            // the activity's life.
            pagerSheetBehavior!!.addBottomSheetCallback(TripPlannerSheetCallback(this@TripPlannerActivity,1))
        }

        localBinding.planButton.apply {
            // Starts off-screen at the same offset hidePlanButton uses, so showPlanButton's
            // non-zero check treats it as hidden.
            translationX = (getScreenWidth() + 10).toFloat() // slide to side
            setOnClickListener(TripPlannerClickListener(this@TripPlannerActivity,2))
        }

        localBinding.inputFrom.editText?.apply {
            onFocusChangeListener = TripPlannerFocusListener(this@TripPlannerActivity, LocationTarget.FROM)
            addTextChangedListener(TripPlannerTextWatcher(this@TripPlannerActivity))
        }
        localBinding.inputTo.editText?.apply {
            onFocusChangeListener = TripPlannerFocusListener(this@TripPlannerActivity, LocationTarget.TO)
            addTextChangedListener(TripPlannerTextWatcher(this@TripPlannerActivity))
        }

        binding.fab.setOnClickListener(TripPlannerClickListener(this,0))

        binding.actionButton.setOnClickListener(TripPlannerClickListener(this,1))

        binding.buttonOptions.setOnClickListener(TripPlannerClickListener(this,3))

        val app = applicationContext as Application

        // When the config disables reports, the report button keeps its layout state and gets no
        // click listener.
        if(app.appConfig().isReportEnabled()){
            ViewUtils.show(binding.buttonReport)
            binding.buttonReport.setOnClickListener(TripPlannerClickListener(this,4))
        }

        // Back presses go through goToPreviousStep, so the screen closes only from POINT_SELECT or
        // PLAN_SELECT.
        onBackPressedDispatcher.addCallback(this) { goToPreviousStep() }

        lifecycleScope.apply {
            lifecycleScope.launch { viewModel.planList.collectLatest { } }
            // A StateFlow gives its current value to each new collector, so stored end points are
            // drawn again after recreation; a non-null location without latitude or longitude
            // throws at !!, and a missing name becomes an empty title.
            lifecycleScope.launch { viewModel.fromLocation.collectLatest { if (it != null) addPointMarker(it.stationOrPoiName ?: "", LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble())) } }
            lifecycleScope.launch { viewModel.toLocation.collectLatest { if (it != null) addPointMarker(it.stationOrPoiName ?: "", LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble())) } }
            // collect, not collectLatest: each PlanStatus is handled in order, the next waiting
            // until the current one finishes.
            lifecycleScope.launch { viewModel.errorEvents.collect(RoutePlanCollector(this@TripPlannerActivity, 3)) }
            // The chosen plan's legs are drawn on the map.
            lifecycleScope.launch { TripPlannerLifecycleBlock(this@TripPlannerActivity)(this) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pagerSheetBehavior = null
    }

}
