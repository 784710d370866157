/*
 * Shows one station, taken from the intent, on a map with a marker. The toolbar offers back,
 * favourite and report actions, and below it sits a list of the station's remaining times and
 * routes. onCreate starts the route fetch into eventChannel. render turns a successful result into
 * rows in stationData, and that flow's collector builds the adapter, while the remaining-time loop
 * runs only while the screen is started. favoriteFlow drives the star icon. The map callback sets
 * selectedStation, which recomputes the favourite state. Tapping a route opens
 * RouteStationsActivity.
 */
package com.evsaro.baseapp.ui.common.stationdetail

import unnamed.ActivityComponentInjector
import android.os.Bundle
import android.transition.Explode
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.coreapp.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.ReportIssueDialog
import com.evsaro.baseapp.utils.report.ScreenCode
import unnamed.SmartStationActivityLayoutBinding
import unnamed.StationRouteClickListener
import unnamed.AnalyticsScreens
import unnamed.DataState
import unnamed.Success
import unnamed.SmartStationAdapter2
import unnamed.SmartStationData
import unnamed.StationRouteModel
import unnamed.StationRoutesRequest
import unnamed.ViewState
import unnamed.hide
import unnamed.show
import unnamed.RouteKind
import unnamed.CommonExtensions
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import unnamed.getParcelableCompat
import unnamed.io
import unnamed.replaceFragment
import unnamed.BusLineType
import unnamed.CallbackDispatcher
import unnamed.RemainingTimeResult
import unnamed.StationRemainingTimeResult
import unnamed.smartStationRemainingTimeLoop
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * As the listener, the activity is handed to SmartStationAdapter2, so route row taps arrive at
 * onStationRouteClicked.
 */
class SmartStationDetailActivity : ActivityComponentInjector(19), StationRouteClickListener {

    @get:JvmName("bindingLazy")
    val binding by lazy { SmartStationActivityLayoutBinding.inflate(layoutInflater) }

    /**
     * Built lazily on first access; setContentView in onCreate is the first use.
     */
    fun getBinding(): SmartStationActivityLayoutBinding = binding

    val viewModel by viewModels<SmartStationDetailViewModel> { defaultViewModelProviderFactory }
    /**
     * Kept so that onDestroy can reach the map fragment.
     */
    private var mapFragment: SupportMapFragment? = null

    // Released in onDestroy so the map fragment no longer holds the activity
    private var onMapReadyCallback: OnMapReadyCallback? = OnMapReadyCallback { googleMap ->
        val stationModel = intent.getParcelableCompat(
            "intent_active_station_model",
            ActiveStationModel::class.java
        )!!
        // onCreate has already thrown if the extra is missing, so the !! above holds by the time
        // the map is ready. Setting selectedStation wakes the collector at the end of onCreate,
        // which reads the favourite state again.
        viewModel.selectedStation.value = stationModel
        // Pads the right and bottom edges by 25 pixels, shifting the map's own controls inward.
        googleMap.setPadding(0, 0, 25, 25)
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.addMarker(
            MarkerOptions()
                .position(stationModel.getLatLng())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        with(window) {
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            exitTransition = Explode()
        }
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)


        // Without the station extra the activity cannot start: it throws right after
        // setContentView, before any flow or map is set up.
        val stationModel = intent.getParcelableCompat(
            "intent_active_station_model",
            ActiveStationModel::class.java
        )
            ?: throw IllegalStateException("SmartStationDetailActivity is require SmartStationDetailActivity intent value, you should use SmartStationDetailActivity.getIntent method or create new intent and pass ActiveStationModel as Serializable (java.io)")


        val detailViewModel = viewModel
        // Run synchronously before any collector starts. favoriteFlow is a StateFlow, so the icon
        // collector later still sees this value.
        detailViewModel.updateFavoriteState(stationModel)
        val stationId = stationModel.stationId
        // Runs in the view model's scope on the IO dispatcher. eventChannel replays the last
        // result, so render sees it even when the fetch ends before the collector below starts. Each
        // onCreate, including after recreation, starts a new fetch.
        detailViewModel.viewModelScope.launch(detailViewModel.dispatcherProvider.io()) {
            val stationDetail = detailViewModel.locationSource.fetchStationRoutes(StationRoutesRequest(stationId))
            detailViewModel.eventChannel.emit(DataState(stationDetail))
        }
        // The remaining times are polled while the screen is started.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { smartStationRemainingTimeLoop(detailViewModel, stationId) } }
        getBinding().toolbar.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24)
        getBinding().toolbar.setNavigationOnClickListener {
            this@SmartStationDetailActivity.finish()
        }
        val item = getBinding().toolbar.menu.findItem(R.id.report_button)
        // The report item is visible and enabled only when appMenu allows reporting. Otherwise it
        // is also given a transparent icon.
        if ((applicationContext as BaseApplication).appMenu.canReportIssue()) {
            item.isEnabled = true
            item.isVisible = true
        } else {
            item.icon =
                AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
            item.isEnabled = false
            item.isVisible = false
        }
        getBinding().toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.report_button -> {
                    // Permission is checked again at tap time, so a hidden item cannot open the
                    // dialog.
                    if ((applicationContext as BaseApplication)
                            .appMenu.canReportIssue()
                    ) {
                        ReportIssueDialog().showWithExtra(supportFragmentManager, ScreenCode.STATION_DETAIL, stationModel)
                    }
                }
                // The favourite button adds the station to the favourites or removes it.
                else -> CallbackDispatcher(11, this, stationModel).onMenuItemClick(menuItem)
            }
            // Every menu click is reported as handled.
            true
        }

        // The camera starts centred on the station at zoom 17, with zero tilt and zero bearing.
        // The map toolbar is off and pinch zoom is on.
        val googleMapOptions = GoogleMapOptions()
            .mapToolbarEnabled(false)
            .camera(
                CameraPosition(
                    stationModel.getLatLng(),
                    17f,
                    0f,
                    0f
                )
            )
            .zoomGesturesEnabled(true)
        val fragment = SupportMapFragment.newInstance(googleMapOptions)
        mapFragment = fragment
        // Registers only while the callback has not yet been cleared. getMapAsync invokes it once
        // the map is ready.
        onMapReadyCallback?.let { fragment.getMapAsync(it) }
        // The !! holds because mapFragment was assigned two lines above. The commit is
        // asynchronous, so the fragment is attached later on the main thread.
        replaceFragment(R.id.mapFragment, mapFragment!!).commit()


        getBinding().toolbar.title = stationModel.description
        lifecycleScope.launch {
            viewModel.favoriteFlow
                .collectLatest {
                    // The icon change is posted to the toolbar's queue and runs on a later UI
                    // pass. true shows the filled star and false a transparent icon.
                    getBinding().toolbar.post {
                        if (it) {
                            getBinding().toolbar.menu
                                .findItem(R.id.favorite_button)
                                .also { item ->
                                    item.icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_fill_star)
                                }
                        } else {
                            getBinding().toolbar.menu
                                .findItem(R.id.favorite_button)
                                .also { item ->
                                    item.icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
                                }
                        }
                    }
                }
        }
        lifecycleScope.launch {
            // With replay 1 the latest fetch result reaches render even if it arrived before this
            // collector started. collectLatest drops a render still running when a newer event
            // comes.
            viewModel.eventChannel.collectLatest {
                render(it)
            }
        }
        // A null value means the routes are not yet fetched, and the placeholder stays. As a
        // StateFlow it delivers only the latest list.
        lifecycleScope.launch { viewModel.stationData.collect { if (it != null) show(it) } }
        lifecycleScope.launch {
            viewModel.selectedStation
                .collectLatest { station ->
                    if (station != null) {
                        // Recomputed whenever a non-null station is selected, including the one
                        // set by the map callback.
                        viewModel.updateFavoriteState(station)
                    }
                }
        }
    }

    override fun onDestroy() {
        onMapReadyCallback = null
        super.onDestroy()
        mapFragment?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another logs screen_view again.
        val screen = AnalyticsScreens.OFFICE_SCREEN
        val analytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", builder.bundle)
    }

    /**
     * The station's routes, once fetched, make its list: the remaining times' header, whose rows
     * the polling adds, then the routes' header and the routes. A failed fetch leaves the loading
     * placeholder showing.
     */
    private fun render(state: ViewState) {
        // Anything other than a DataState holding a Success with a List ends here. Example: a
        // Success with three StationRouteModel items gives five rows, the two headers followed by
        // the three routes. Elements of any other type are dropped by filterIsInstance.
        val routes = ((state as? DataState<*>)?.data as? Success<*>)?.data as? List<*> ?: return
        val rows = ArrayList<RemainingTimeResult>()
        // Row order is display order: the remaining-times header comes first, then the routes
        // header.
        rows.add(StationRemainingTimeResult().apply { type = BusLineType.HEADER_REMAINING_TIME })
        rows.add(StationRouteModel().apply { type = BusLineType.HEADER_STATION_ROUTES })
        // apply changes the type of the fetched models themselves; they are not copied.
        routes.filterIsInstance<StationRouteModel>().forEach { rows.add(it.apply { type = BusLineType.DATA_STATION_ROUTES }) }
        viewModel.stationData.value = SmartStationData(rows)
    }

    /** The station's list in place of the loading placeholder. */
    private fun show(data: SmartStationData) {
        // Each call builds a new layout manager and a new adapter over a copy of the rows, so the
        // adapter's list is separate from the one held in stationData.
        getBinding().routesList.layoutManager = LinearLayoutManager(applicationContext)
        getBinding().routesList.adapter = SmartStationAdapter2(SmartStationData(ArrayList(data.smartStations)), this)
        // The shimmer placeholder is hidden only once real data is shown.
        getBinding().shimmerLayout.hide()
        getBinding().routesList.show()
    }

    /**
     * A route passing the station opens that route's stations. Missing codes and names become "",
     * a null routeNo 0, and the direction is UNDEFINED; the station's route carries no transport
     * type.
     */
    override fun onStationRouteClicked(item: StationRouteModel) {
        prepareNavigation()
        val intent = Intent(applicationContext, RouteStationsActivity::class.java)
        // The route code and local name each fill two fields of RouteCodeResult. The numeric id
        // and the trailing count are 0, the three middle strings are "", and the result is typed
        // ROUTE.
        intent.putExtra(
            "com.evsaro.baseapp.ui.base.intent_route_code_result",
            RouteCodeResult(0, item.routeCode ?: "", item.lRouteName ?: "", CommonExtensions.orDefault(0, item.routeNo), "", "", "",
                RouteKind.UNDEFINED, item.routeCode ?: "", item.lRouteName ?: "", 0, RouteAndStationTypes.ROUTE)
        )
        CommonExtensions.startActivityAnimated(this, intent)
    }
}
