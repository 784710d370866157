/*
 * Shows charging stations as clustered markers on a map, with a searchable list in a bottom sheet
 * laid over it. onCreate inflates the layout, requests the map asynchronously and places
 * SmartStationsFragment in the sheet. onMapReady then configures the cluster manager and collects
 * the view model's flows into markers. Search text reaches the fragment as a fragment result on
 * every change or submit, and tapping a marker hands the station to
 * SmartStationsViewModel.addSmartStation. Location permission is requested from the location
 * button and again once the map is ready, after which the distance-ordered load begins.
 */
package com.evsaro.baseapp.ui.common.smartstations

import android.Manifest
import unnamed.AnalyticsScreens
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.coreapp.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlinx.coroutines.launch
import unnamed.ActivityComponentInjector
import unnamed.ActivitySmartStationsBinding
import unnamed.BaseApplication
import unnamed.CityLocation
import unnamed.LogContext
import unnamed.MapPreferencesActions
import unnamed.PermissionDialogBuilder
import unnamed.PermissionType
import unnamed.ReportIssueDialog
import unnamed.CacheEditor
import unnamed.SmartStationsFragment
import unnamed.SmartStationsLocationCoroutine
import unnamed.CurrentLocationProvider
import unnamed.isDarkMode
import unnamed.isLocationEnabled
import unnamed.replaceFragment
import unnamed.show
import com.evsaro.baseapp.utils.report.ScreenCode

class SmartStationsActivity : ActivityComponentInjector(17), OnMapReadyCallback,
    SearchView.OnQueryTextListener {
	lateinit var logContext: LogContext
	lateinit var mapPreferencesActions: MapPreferencesActions
	lateinit var mGoogleMap: GoogleMap

	/**
	 * This and dealerIcon both read mGoogleMap when first touched, so they may only be used from
	 * onMapReady on; earlier access throws because the lateinit map is still unset.
	 */
	val mapController by lazy { ClusterManager<ActiveStationModel>(this, mGoogleMap) }
	/**
	 * The sheet behaviour is bound to binding.fragmentContainer, so binding must be inflated and set as content
	 * before first use.
	 */
	val bottomSheet by lazy { BottomSheetBehavior.from(binding.fragmentContainer) }
	private val dealerIcon by lazy { DefaultClusterRenderer(this, mGoogleMap, mapController) }
	val iconList = ArrayList<Any>()
	/**
	 * Inflated on first access; setContentView in onCreate must run before bottomSheet is first
	 * read, since the sheet is looked up on this binding's fragmentContainer.
	 */
	val binding by lazy { ActivitySmartStationsBinding.inflate(layoutInflater) }
	private val favStationIcon by lazy { CacheEditor(this, 1) }
	val viewModel: SmartStationsViewModel by viewModels()
	/** The device's location, which orders the stations by distance (SmartStationsLocationCoroutine). */
	val locationProvider = lazy { CurrentLocationProvider(this) }

	/**
	 * Does nothing on either event; it is held in a field so onDestroy can remove the same
	 * instance that onCreate added.
	 */
	val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
		override fun onStateChanged(bottomSheet: View, newState: Int) {}

		override fun onSlide(bottomSheet: View, slideOffset: Float) {}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		// The map fragment is found in the layout by the container's id; getMapAsync later calls
		// onMapReady on this activity.
		binding.mapContainer.id.run {
			(supportFragmentManager.findFragmentById(this) as SupportMapFragment).getMapAsync(
				this@SmartStationsActivity
			)
		}

		binding.run {
			searchView.apply {
				queryHint = getString(R.string.search_in_station_list)
				setOnQueryTextListener(this@SmartStationsActivity)
				// Gaining focus expands the sheet so the filtered list is in view while typing.
				setOnQueryTextFocusChangeListener { _, hasFocus ->
					if (hasFocus) {
						bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
					}
				}
			}
			backButton.setOnClickListener {
				onBackPressedDispatcher.onBackPressed()
			}
			reportIcon.run {
				if ((applicationContext as BaseApplication).appConfig().isReportEnabled()) {
					this.show()
					setOnClickListener {
						ReportIssueDialog().show(supportFragmentManager, ScreenCode.STATION_SEARCH)
					}
				}
			}
			// The list fragment lives in the same view the sheet behaviour wraps, so expanding or
			// collapsing the sheet shows or hides the list.
			replaceFragment(fragmentContainer.id, SmartStationsFragment()).commit()
			dealerLocation.setOnClickListener {
				requestLocation { granted ->
					if (granted && this@SmartStationsActivity::mGoogleMap.isInitialized) {
						mGoogleMap.setMyLocationEnabled(true)
					}
				}
			}
			dealerMap.setOnClickListener {
				// A toggle: expanded becomes collapsed, and every other state, such as collapsed
				// or hidden, becomes expanded.
				bottomSheet.state = if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
					BottomSheetBehavior.STATE_COLLAPSED
				} else {
					BottomSheetBehavior.STATE_EXPANDED
				}
			}
		}
		bottomSheet.addBottomSheetCallback(bottomSheetCallback)
		onBackPressedDispatcher.addCallback(
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					// Back first collapses an expanded sheet; only a press made while the sheet is
					// not expanded closes the screen.
					if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
						bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
					} else {
						finish()
					}
				}
			}
		)
	}

	override fun onDestroy() {
		// If the activity ends before the map was delivered, mGoogleMap is still unset and
		// touching it would throw.
		if (this::mGoogleMap.isInitialized) {
			mGoogleMap.clear()
		}
		bottomSheet.removeBottomSheetCallback(bottomSheetCallback)
		super.onDestroy()
	}

	override fun onQueryTextSubmit(query: String?): Boolean {
		// Sends the same key and bundle as onQueryTextChange, so the fragment treats typing and
		// submitting alike; a null query arrives as an empty string. Returning false leaves
		// SearchView's own handling in place.
		supportFragmentManager.setFragmentResult(
			"com.evsaro.baseapp.ui.common.smartstations_query",
			bundleOf("com.evsaro.baseapp.ui.base_result_search_query" to query.orEmpty())
		)
		return false
	}

	override fun onQueryTextChange(query: String?): Boolean {
		supportFragmentManager.setFragmentResult(
			"com.evsaro.baseapp.ui.common.smartstations_query",
			bundleOf("com.evsaro.baseapp.ui.base_result_search_query" to query.orEmpty())
		)
		return false
	}

	override fun onResume() {
		super.onResume()
		// Logs a screen_view event on every resume, so coming back from another screen counts as a
		// new view.
		AnalyticsScreens.smartStations.run {
			val analytics = Firebase.analytics
			val builder = ParametersBuilder()
			builder.param("screen_name", this.screenName)
			builder.param("screen_class", this.screenClass)
			builder.param("module_name", this.moduleName)
			analytics.logEvent("screen_view", builder.bundle)
		}
	}

	// MapReadyCallback
	override fun onMapReady(map: GoogleMap) {
		mGoogleMap = map
		val (width, height) = getScreenSize()
		// The view-based algorithm clusters only what fits a viewport of this pixel size and
		// reclusters when the camera settles, which is why the manager is set as the camera-idle
		// listener below.
		mapController.setAlgorithm(NonHierarchicalViewBasedAlgorithm(width, height))
		mapController.setRenderer(dealerIcon)
		// The click listener is stored on both the controller and its renderer
		val itemClickListener = ClusterManager.OnClusterItemClickListener<ActiveStationModel> { true }
		mapController.setOnClusterItemClickListener(itemClickListener)
		mapController.renderer.setOnClusterItemClickListener(itemClickListener)
		if (isDarkMode()) {
			mGoogleMap.setMapStyle(
				MapStyleOptions.loadRawResourceStyle(
					this,
					R.raw.map_style_dark
				)
			)
		}
		mGoogleMap.setMinZoomPreference(mapPreferencesActions.getMinZoomPreference())
		// Looks up the selected city; if no entry matches its id, the camera keeps the map's
		// default position.
		val city = CityLocation.entries.firstOrNull {
			it.id == (applicationContext as BaseApplication).selectedCityId
		}
		if (city != null) {
			mGoogleMap.moveCamera(
				CameraUpdateFactory.newLatLngZoom(
					LatLng(city.latitude, city.longitude),
					8.0f
				)
			)
		}
		mGoogleMap.setOnCameraIdleListener(mapController)
		// Returning true consumes the tap, so the map skips its default marker handling once the
		// station is passed to the view model.
		val stationClickListener = ClusterManager.OnClusterItemClickListener<ActiveStationModel> { station ->
			viewModel.addSmartStation(station)
			true
		}
		mapController.setOnClusterItemClickListener(stationClickListener)
		mapController.renderer.setOnClusterItemClickListener(stationClickListener)
		if (hasLocationPermissions()) {
			mGoogleMap.setMyLocationEnabled(true)
		}
		mGoogleMap.uiSettings.isMyLocationButtonEnabled = true
		val uiSettings = mGoogleMap.uiSettings
		// Hides the map toolbar (the UI settings delegate's transaction 18)
		uiSettings.isMapToolbarEnabled = false
		mGoogleMap.setOnMapClickListener {
			binding.searchView.clearFocus()
		}
		lifecycleScope.launch {
			// Each emitted list replaces all markers: after a list of five, a list of three leaves
			// exactly three items before reclustering.
			viewModel.stationsFlow.collect { stations ->
				mapController.clearItems()
				mapController.addItems(stations)
				mapController.cluster()
			}
		}
		lifecycleScope.launch {
			// The view model's loading state starts as loading, so search stays disabled until a
			// state with isLoading false arrives.
			viewModel.loadingState.collect { state ->
				binding.searchView.isEnabled = !state.isLoading
			}
		}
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
			mGoogleMap.uiSettings.isMyLocationButtonEnabled = true
			// Only when both fine and coarse location are granted does the map recluster on each
			// eventFlow emission.
			lifecycleScope.launch {
				viewModel.eventFlow.collect {
					mapController.cluster()
				}
			}
		}
		requestLocation { granted ->
			if (granted) {
				mGoogleMap.setMyLocationEnabled(true)
			}
			// The load starts whatever the dialog answered, but only when onResult is called;
			// choosing the settings button in requestLocation never starts it.
			lifecycleScope.launch { SmartStationsLocationCoroutine.load(this@SmartStationsActivity) }
		}
	}

	/**
	 * With location services on, a dialog for fine location permission reports its answer through
	 * onResult. With them off, a dialog offers the system location settings: declining reports
	 * false, while choosing settings opens that screen and never calls onResult.
	 */
	fun requestLocation(onResult: (Boolean) -> Unit) {
		if (isLocationEnabled()) {
			val permissionRequest = PermissionDialogBuilder(7)
			permissionRequest.permissionCallback = { granted: Boolean -> onResult(granted) }
			permissionRequest.addPermission(PermissionType.FINE_LOCATION)
			val permissionDialog = permissionRequest.build()
			permissionDialog.showIfNeeded(this@SmartStationsActivity, supportFragmentManager)
		} else {
			showConfirmDialogWithOptions(
				title = getString(R.string.attention),
				message = getString(R.string.gps_not_enabled_info),
				positiveButtonText = getString(R.string.settings),
				positiveCallback = {
					startActivity(
						Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
							flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
						}
					)
				},
				negativeCallback = {
					onResult(false)
				}
			)
		}
	}

	companion object {
		const val DEFAULT_STATE = 0
	}
}
