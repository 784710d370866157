/*
 * Shows dealer centres on a clustered map, with a bottom sheet that holds the centre list, a
 * search view and dealer type filter rows. onCreate builds the views and requests the map, and
 * everything that needs the map starts in onMapReady: the renderer, the controller wiring and the
 * collectors of the view model's flows. Items from the view model go to the map controller, and
 * type results become filter rows. Navigation collapses the sheet, and errors and messages appear
 * as toasts. Back presses and taps on the sheet header collapse an open sheet first and close the
 * screen only otherwise.
 */
package com.evsaro.baseapp.ui.common.dealers

import unnamed.ActivityComponentInjector
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import unnamed.BaseApplication as Application
import com.evsaro.coreapp.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityDealerCentersBinding
import unnamed.AnalyticsScreens
import unnamed.BaseActivity
import unnamed.CityLocation
import unnamed.DealerCentersFragment
import unnamed.DealerClusterRenderer
import unnamed.DealerCentersListener
import unnamed.DealerMapController
import unnamed.DealerSearchQueryListener
import unnamed.DealerSheetCallback
import unnamed.DispatcherProvider
import unnamed.PermissionDialogBuilder
import unnamed.MapPreferencesActions
import unnamed.PermissionType
import unnamed.StationInfoWindowAdapter
import unnamed.isDarkTheme
import unnamed.isLocationEnabled
import unnamed.replaceFragment
import unnamed.visible
import unnamed.CurrentLocationProvider
import unnamed.DealerTypeAdapter
import unnamed.DealerTypeModel
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import unnamed.loadDealerLocation
import androidx.recyclerview.widget.LinearLayoutManager

class DealerCentersActivity : ActivityComponentInjector(3), OnMapReadyCallback {

    /**
     * Built on first use from this activity and its view model. The renderer and onMapReady both
     * read it.
     */
    private val mapController by lazy {
        DealerMapController(this, viewModel)
    }
    lateinit var mGoogleMap: GoogleMap
    private val dealerMarkers = ArrayList<Any>()

    /**
     * Reads mGoogleMap when first used, so it must not be touched before onMapReady assigns the
     * map; its first access is mapController.setRenderer there.
     */
    private val markerRenderer by lazy {
        DealerClusterRenderer(this, mGoogleMap, mapController)
    }

    private val binding by lazy { ActivityDealerCentersBinding.inflate(layoutInflater) }
    val viewModel: DealerCentersViewModel by viewModels()
    /**
     * Wraps the list sheet view, and every change of the sheet's state in this class goes through
     * it.
     */
    private val dealerCentersListBottomSheet by lazy { BottomSheetBehavior.from(binding.dealerCentersListSheet) }
    lateinit var bottomSheetCallback: DealerSheetCallback

    private val app by lazy { applicationContext as Application }

    /** The device's location, which orders the centres by distance (loadDealerLocation). */
    val locationProvider = lazy { CurrentLocationProvider(this) }

    @Inject
    lateinit var dispatcher: DispatcherProvider

    @Inject
    lateinit var mapPreferencesActions: MapPreferencesActions

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // getMapAsync needs the map container to hold a SupportMapFragment. onMapReady runs later,
        // after onCreate has returned.
        with(binding) {

            (supportFragmentManager
                .findFragmentById(mapContainer.id) as SupportMapFragment).getMapAsync(this@DealerCentersActivity)

            backButton.setOnClickListener {
                finish()
            }
            if ((applicationContext as Application).appMenu.canReportIssue()) {
                reportIcon.apply {
                    visible()
                    setOnClickListener {
                        throw RuntimeException("Test crash")
                    }
                }
            }

            // The centre list itself is a separate DealerCentersFragment placed in the sheet's
            // list container.
            this@DealerCentersActivity.replaceFragment(listContainer.id, DealerCentersFragment()).commit()
            bottomSheetHeader.setOnClickListener {
                collapseSheetOrFinish()
            }

            bottomSheetCallback = DealerSheetCallback(this@DealerCentersActivity, 0)
            dealerCentersListBottomSheet.addBottomSheetCallback(bottomSheetCallback)

            searchView.apply {
                queryHint = getString(R.string.search_dealer_center)
                setOnQueryTextListener(DealerSearchQueryListener(this@DealerCentersActivity))
                // Focusing the search field opens the sheet fully, so the list below the field is
                // in view.
                setOnQueryTextFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        dealerCentersListBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            // Registered with this activity as lifecycle owner. Back then follows the same
            // collapse-or-finish rule as the header tap.
            onBackPressedDispatcher.addCallback(this@DealerCentersActivity) { collapseSheetOrFinish() }
        }
    }

    fun collapseSheetOrFinish() = with(binding) {
        // Expanded and half expanded both count as open; any other state, including collapsed or
        // dragging, leads to finish.
        if (dealerCentersListBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED || dealerCentersListBottomSheet.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            dealerCentersListBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            // findFocus returns whichever view inside the search view holds focus, if any, so the
            // field loses focus as the sheet collapses.
            searchView.findFocus()?.clearFocus()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs another screen view.
        val screen = AnalyticsScreens.DEALER_CENTERS
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map may never have become ready, and reading an uninitialised lateinit would throw.
        if (::mGoogleMap.isInitialized) {
            mGoogleMap.clear()
        }
        if (::bottomSheetCallback.isInitialized) {
            dealerCentersListBottomSheet.removeBottomSheetCallback(bottomSheetCallback)
        }
    }

    /**
     * The steps below rely on mGoogleMap being assigned first, since the lazy renderer reads it.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        mGoogleMap = googleMap

        if (isDarkTheme()) {
            mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_dark))
        }

        // Hands each camera stop, after a pan or zoom, to the controller.
        mGoogleMap.setOnCameraIdleListener { mapController.onCameraIdle() }
        mapController.setRenderer(markerRenderer)
        val screenSize = getScreenSize()
        // The view based algorithm is given the screen size, as it clusters only the items within
        // the visible area.
        mapController.setAlgorithm(
            NonHierarchicalViewBasedAlgorithm(
                screenSize.width,
                screenSize.height
            )
        )

        mGoogleMap.setTrafficEnabled(mapPreferencesActions.isTrafficEnabled())

        // The camera moves only when the selected city id matches a CityLocation entry. Otherwise it stays
        // at the map default.
        CityLocation.entries.find {
            // selectedCityId is read once here at zoom level 8, so a later city change does not
            // move this camera.
            it.id == (applicationContext as Application).selectedCityId
        }?.let {
            mGoogleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude, it.longitude), 8f
                )
            )
        }

        mGoogleMap.setOnMarkerClickListener(mapController)

        val itemClickListener = DealerCentersListener(this)
        // One listener serves both the controller and the renderer's cluster item clicks.
        mapController.itemClickListener = itemClickListener
        mapController.renderer.setOnClusterItemClickListener(itemClickListener)
        mapController.markerCollection.setInfoWindowAdapter(StationInfoWindowAdapter(this))

        // The marker manager acts as the map's adapter and passes each marker to the adapter of
        // its own collection, here StationInfoWindowAdapter for markerCollection.
        mGoogleMap.setInfoWindowAdapter(mapController.markerManager)
        // Tapping an info window also drops focus from the search field.
        mGoogleMap.setOnInfoWindowClickListener { binding.searchView.clearFocus() }

        // Both permissions must already be granted when the map is ready. Only then is the
        // location layer enabled. A grant given later does not enable it.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mGoogleMap.setMyLocationEnabled(true)
            // The map's own location button stays hidden, and myLocationButton takes its place.
            mGoogleMap.uiSettings.isMyLocationButtonEnabled = false
        }

        // These collectors run until the activity is destroyed. The view model's flows keep no
        // replay, so only values emitted after a collector starts reach the screen.
        lifecycleScope.launch {
            viewModel.items.collect {
                updateUI(it)
            }
        }

        lifecycleScope.launch {
            viewModel.navigation.collect {
                onDealerCentersNavigation(it)
            }
        }

        lifecycleScope.launch {
            viewModel.errors.collect {
                Toast.makeText(this@DealerCentersActivity, it, Toast.LENGTH_SHORT).show()
            }
        }

        lifecycleScope.launch {
            viewModel.messages.collect {
                Toast.makeText(this@DealerCentersActivity, it, Toast.LENGTH_SHORT).show()
            }
        }

        // Each result list sets the controller's filters and rebuilds the filter rows.
        lifecycleScope.launch {
            viewModel.results.collect {
                mapController.setFilters(it)
                setupRV(it)
            }
        }

        // Here the permission prompt has nothing to run afterwards.
        binding.myLocationButton.setOnClickListener {
            promptLocationPermission { }
        }

        // Once permission is granted, or the location settings dialog is dismissed through its
        // second action, the controller's camera idle handling runs once.
        promptLocationPermission { mapController.onCameraIdle() }
        // The centres, nearest first where the location is known.
        lifecycleScope.launch { loadDealerLocation(this@DealerCentersActivity) }
    }

    /** Shows [centers] as the map's markers (the view model's items). */
    fun updateUI(centers: List<DealerCenterModel>) {
        mapController.setItems(centers)
    }

    /** A centre was selected (the view model's navigation): the sheet collapses. */
    fun onDealerCentersNavigation(center: DealerCenterModel) {
        dealerCentersListBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** Binds the dealer types (the view model's results) as the list's filter rows. */
    fun setupRV(types: List<DealerTypeModel>) {
        // The dealer types as filter rows, each switching its centres on and off.
        binding.dealerTypeList.layoutManager = LinearLayoutManager(this@DealerCentersActivity)
        // Each call makes a new adapter and listener, which replace the previous ones.
        binding.dealerTypeList.adapter = DealerTypeAdapter(types, DealerCentersListener(this@DealerCentersActivity))
    }

    /**
     * onReady runs only when the dialog reports a grant, or, with location services off, through
     * the second dialog action. Opening settings does not run it.
     */
    fun promptLocationPermission(onReady: () -> Unit) {
        // With location services on, the dialog asks for FINE_LOCATION and is shown only if
        // needed; otherwise the user is pointed to the system location settings.
        if (isLocationEnabled()) {
            PermissionDialogBuilder(7).apply {
                onGranted = { onReady() }
                addPermission(PermissionType.FINE_LOCATION)
            }.build().showIfNeeded(this, supportFragmentManager)
        } else {
            showConfirmDialogWithOptions(
                getString(R.string.attention),
                getString(R.string.gps_not_enabled_info),
                getString(R.string.settings),
                {
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    ).also { startActivity(it) }
                },
                { onReady.invoke() }
            )
        }
    }


}
