/*
 * Shows a bus route on a Google map: once the map is ready, it observes the activity-scoped
 * WhereIsMyBusViewModel and redraws station markers, the route polyline and live bus markers
 * whenever their LiveData change. Marker tags drive clicks: a RouteStation tag selects that
 * station, a BusRealTimeData tag selects the bus and opens its info window, and Integer tags 0 and
 * 1 select the first and last stations. The highlighted station marker is kept in selectedMarker
 * so its icon can be reset before the next one is styled. The map must be set by onMapReady before
 * any marker method runs.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.busrealtime.BusRealTimeData
import com.evsaro.baseapp.data.models.routestation.RouteStation
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel
import com.evsaro.coreapp.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import java.util.ArrayList
import kotlinx.coroutines.Job

class WhereIsMyBusMapFragment : AnimatorTrackingFragment(),
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so any fragment of the same activity using this view model shares
     * its state.
     */
    private val viewModel: WhereIsMyBusViewModel by activityViewModels()
    /**
     * Station marker highlighted last; refreshSelectedStyle resets its icon and z-index.
     */
    private var selectedMarker: Marker? = null
    /**
     * Markers for the current station list, removed and rebuilt on each stationsState change.
     */
    private val stationMarkers = ArrayList<Marker>()
    /**
     * Live bus markers, replaced as a whole on each busRealTimeState update.
     */
    private val busMarkers = ArrayList<Marker>()
    /**
     * Set in onMapReady; methods that use it directly throw UninitializedPropertyAccessException
     * if called earlier.
     */
    private lateinit var mGoogleMap: GoogleMap
    private var job: Job? = null
    private var lastMarker: Marker? = null
    /**
     * Current route line, removed before a new one is drawn so at most one is on the map.
     */
    private var routePolyline: Polyline? = null
    /**
     * Info window adapter for the last bus clicked, replaced on each bus click.
     */
    var routeOverlay: CancelableTask? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentWhereIsMyBusMapBinding? = null

    /**
     * Returning true consumes the click, so the map's default camera move and info window do not
     * happen; the bus branch opens its window itself.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val index = marker.tag

        // Tags 0 and 1 mark the first and the last station of the route
        when {
            index is RouteStation -> {
                viewModel.selectRouteStation(index)
            }
            index is BusRealTimeData -> {
                viewModel.setBusRealTimeState(index)
                drawBusRoute(marker)
            }
            // If no station list is loaded yet the cast gives null and nothing happens; an empty
            // list makes first() throw NoSuchElementException.
            index == 0 -> {
                (viewModel.stationsState.value as List<RouteStation>?)?.let { routeStations ->
                    viewModel.selectRouteStation(routeStations.first())
                }
            }
            index == 1 -> {
                (viewModel.stationsState.value as List<RouteStation>?)?.let { routeStations ->
                    viewModel.selectRouteStation(routeStations.last())
                }
            }
        }
        return true
    }

    /**
     * Called once the map from getMapAsync is available; it sets style, type, listeners and camera
     * before starting the observers, so no marker is drawn before the map exists.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.mGoogleMap = googleMap
        // The dark style applies only when a base activity is attached and dark mode is on;
        // otherwise the default style stays.
        getBaseActivity()?.let { activity ->
            if (ActivityNavigator.isDarkMode(activity)) {
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(),
                        R.raw.map_style_dark
                    )
                )
            }
        }
        // Map type comes from stored map preferences.
        googleMap.mapType = viewModel.mapPreferencesActions.getMapType()
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnInfoWindowCloseListener(ClusterRunnable(this))
        // Coordinates are stored as text; "null" or unparsable values fall back to 0.0
        val latitude = CoroutineBuilders.lastLatitude
        // For example "41.01" parses to 41.01, while "abc" throws and gives 0.0.
        val lat = if (latitude != "null") {
            try {
                java.lang.Double.parseDouble(latitude)
            } catch (e: Exception) {
                0.0
            }
        } else {
            0.0
        }
        val longitude = CoroutineBuilders.lastLongitude
        // Longitude uses the same fallback by leaving lng at 0.0 when parsing fails.
        var lng = 0.0
        if (longitude != "null") {
            try {
                lng = java.lang.Double.parseDouble(longitude)
            } catch (e: Exception) {
            }
        }
        // Zoom 10 centres on the last known position; with both fallbacks the map opens at 0,0.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng), 10F
            )
        )
        // Either fine or coarse permission enables the my-location layer; without both it stays
        // off, since enabling it unpermitted throws SecurityException.
        if ((ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) ||
            (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = true
        }
        // Observed with the view's lifecycle, so it stops with the view.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // The comparison treats null as false, so a null loading state hides the loading view.
            if (it == true) {
                getBaseActivity()?.showLoading()
            } else {
                getBaseActivity()?.hideLoading()
            }
        }
        // Old markers are removed from the map before the list is cleared, or they would stay
        // drawn with no reference left to them.
        viewModel.stationsState.observe(viewLifecycleOwner) { routeStations ->
            for (marker in stationMarkers) {
                marker.remove()
            }
            stationMarkers.clear()
            routeStations.forEach { station ->
                val createCustomMarker = CacheEditor(requireContext(), 3)
                createCustomMarker.payload = station
                addStationMarker(station, CacheEditor.createRouteMarkerDefault(createCustomMarker, 0, 63)) { marker ->
                    marker.tag = station
                    stationMarkers.add(marker)
                }
            }
        }
        (viewModel.routeStationState as LiveData<RouteStation>).observe(viewLifecycleOwner) { routeStation ->
            refreshSelectedStyle()
            stationMarkers.firstOrNull { it.tag == routeStation }?.let { marker ->
                applyStationStyle(routeStation, marker)
            }
        }
        viewModel.routeCoordinates.observe(viewLifecycleOwner) { coordinates ->
            routePolyline?.remove()
            // mapIfResumed gives null unless resumed, so an update before resume removes the old
            // line and draws none until the next emission.
            routePolyline = mapIfResumed()?.addPolyline(
                PolylineOptions().addAll(
                    coordinates.map { LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble()) }
                )
            )
        }
        (viewModel.busRealTimeState as LiveData<List<BusRealTimeData>>).observe(viewLifecycleOwner) { busRealTimeDataList ->
            for (marker in this.busMarkers) {
                marker.remove()
            }
            this.busMarkers.clear()
            busRealTimeDataList.forEach { addBusMarker(it) }
        }
        // Only Throwable errors with a message show a snackbar; other values are ignored.
        viewModel.errorState.observe(viewLifecycleOwner) {
                (it as? Throwable)?.message?.let { it1 -> (requireActivity() as BaseActivity).showSnackbar(requireView(), it1) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the lookup below only checks that the map container exists and
        // throws with its resource name if not.
        val onCreateView = layoutInflater.inflate(R.layout.fragment_where_is_my_bus_map, null, false)
        val root = onCreateView as ConstraintLayout
        val it = onCreateView.findViewById<FragmentContainerView?>(R.id.mapFragment)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    onCreateView.getResources().getResourceName(R.id.mapFragment)
            )
        binding = FragmentWhereIsMyBusMapBinding.bind(root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is cleared only if onMapReady ran; the binding is dropped so the destroyed view
        // is not held.
        if (this::mGoogleMap.isInitialized) {
            mGoogleMap.clear()
        }
        job?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map fragment is found by the container's id in the child fragment manager;
        // getMapAsync then calls onMapReady on the main thread.
        val mapFragment = childFragmentManager.findFragmentById(
            (binding!!.mapFragment as FragmentContainerView).id
        ) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Places a station marker at z-index 2 with the given icon; onMarkerAdded runs only if
     * addMarker returned a marker.
     */
    fun addStationMarker(station: RouteStation, bitmap: Bitmap, onMarkerAdded: (Marker) -> Unit) {
        val markerOptions = MarkerOptions()
        markerOptions.title(station.stopName)
        markerOptions.position(
            LatLng(
                station.latitude.toDouble(),
                station.longitude.toDouble()
            )
        )
        markerOptions.zIndex(2.0f)
        markerOptions.snippet(0.toString())
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        this.mGoogleMap.addMarker(markerOptions)?.let { addMarker ->
            onMarkerAdded(addMarker)
        }
    }

    /**
     * Installs a new CancelableTask holding the bus data as the map's info window adapter, then
     * opens the window; marker.tag must be BusRealTimeData or the cast throws.
     */
    fun drawBusRoute(marker: Marker) {
        routeOverlay = CancelableTask(requireContext(), 1)
        routeOverlay?.data = marker.tag as BusRealTimeData
        mGoogleMap.setInfoWindowAdapter(routeOverlay)
        marker.showInfoWindow()
    }

    /**
     * Missing coordinates fall back to 0.0, so such a bus is drawn at that position.
     */
    fun addBusMarker(busRealTimeData: BusRealTimeData) {
        val createCustomMarker =
            CacheEditor(requireContext(), 2)
        createCustomMarker.payload = busRealTimeData
        val markerOptions = MarkerOptions()
        markerOptions.title(busRealTimeData.displayName())
        markerOptions.position(
            LatLng(
                busRealTimeData.latitude?.toDouble() ?: 0.0 as Double,
                busRealTimeData.longitude?.toDouble() ?: 0.0 as Double
            )
        )
        // The bus data carries no heading, so the marker keeps rotation 0.
        markerOptions.rotation(0f)
        // The centre anchor keeps the icon centred on the bus position, and flat makes it lie on
        // the map and turn with it.
        markerOptions.anchor(0.5f, 0.5f)
        // Z-index 5 draws buses above station markers at 2.
        markerOptions.zIndex(5.0f)
        markerOptions.snippet(0.toString())
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                createCustomMarker.createMarker()
            )
        )
        markerOptions.flat(true)
        this.mGoogleMap.addMarker(markerOptions)?.let { addMarker ->
            this.busMarkers.add(addMarker)
            // The tag lets onMarkerClick recognise the bus and drawBusRoute read its data.
            addMarker.tag = busRealTimeData
        }

    }


    /**
     * Only markers tagged 0 or 1 are restyled, with an active icon in their colour and z-index 6
     * to lift them above others; any marker passed in still becomes the selection.
     */
    fun applyStationStyle(station: RouteStation, marker: Marker){


        if (marker.tag == 0) {
            val createCustomMarker = CacheEditor(requireContext(), 3)
            createCustomMarker.payload = station
            createCustomMarker.active = true
            marker.zIndex = 6.0f
            marker.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    CacheEditor.createRouteMarkerDefault(createCustomMarker,
                        R.color.green_blue , 59)
                )
            )
        }
        if (marker.tag == 1) {
            val createCustomMarker = CacheEditor(requireContext(), 3)
            createCustomMarker.payload = station
            createCustomMarker.active = true
            marker.zIndex = 6.0f
            marker.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    CacheEditor.createRouteMarkerDefault(createCustomMarker,
                        R.color.little_orange, 59)
                )
            )
        }
        selectedMarker = marker

    }

    /**
     * Resets the last selection: a RouteStation tag gets the default icon, tags 0 and 1 get their
     * colour icon again, and z-index returns to 2; with no selection nothing changes.
     */
    fun refreshSelectedStyle(){
        val selectedMarkerVal = selectedMarker
        val createCustomMarker = CacheEditor(requireContext(), 3)
        if (selectedMarkerVal?.tag is RouteStation) {
            createCustomMarker.payload = selectedMarkerVal.tag as com.evsaro.baseapp.data.models.routestation.RouteStation
            selectedMarkerVal.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    CacheEditor.createRouteMarkerDefault(createCustomMarker, 0, 63)
                )
            )
        }
        if (selectedMarkerVal != null && selectedMarkerVal.tag == 0) {
            selectedMarkerVal.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    CacheEditor.createRouteMarkerDefault(createCustomMarker, R.color.green_blue, 59)
                )
            )
        }
        if (selectedMarkerVal != null && selectedMarkerVal.tag == 1) {
            selectedMarkerVal.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    CacheEditor.createRouteMarkerDefault(createCustomMarker, R.color.little_orange, 59)
                )
            )
        }
        selectedMarkerVal?.zIndex = 2.0f

    }

    /**
     * Returns the map only when it is set and the lifecycle is at least RESUMED, otherwise null so
     * callers skip drawing.
     */
    fun mapIfResumed(): GoogleMap? {
        if (this::mGoogleMap.isInitialized && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return mGoogleMap
        }
        return null
    }

}
