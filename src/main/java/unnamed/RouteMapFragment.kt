/*
 * Shows a route on a Google map inside a fragment. After the view is inflated it wires the zoom
 * and layer buttons and asks the child SupportMapFragment for the map asynchronously. drawRouteMap
 * then collects the view model's station, bus and route flows into RouteMapEmitter instances for
 * the life of the view. The markers it adds are kept in lists, and the selected station marker has
 * its icon rebuilt from its tag. Any running animation job is cancelled on pause and when the view
 * is destroyed, at which point the binding and map are also dropped.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.evsaro.coreapp.R
import com.evsaro.coreapp.databinding.FragmentRouteMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.Job
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.launch

class RouteMapFragment : HiltFragmentBase() {

    lateinit var mapPreferencesActions: MapPreferencesActions
    lateinit var layerHost: CardImageResolver
    /** The info window of the last tapped bus marker. */
    var stationCancelable: CancelableTask? = null

    /**
     * Scoped to the host activity, so this fragment and the activity share one view model and the
     * same flows.
     */
    val viewModel: RouteMapViewModel by activityViewModels()

    /**
     * Set only between onCreateView and onDestroyView; the !! in onViewCreated relies on that.
     */
    var binding: FragmentRouteMapBinding? = null
    @JvmField var map: GoogleMap? = null
    var animationJob: Job? = null

    var selectedMarker: Marker? = null
    var lastStationSequence = 0

    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()

    val routeStationListViewModelLazy = lazy { BackAction(this, 3).invoke() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentRouteMapBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        cancelAnimationJob()
        // Clearing binding and map keeps the fragment from holding the destroyed view and its map
        // after onDestroyView.
        binding = null
        map = null
        super.onDestroyView()
    }

    override fun onPause() {
        cancelAnimationJob()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            // Both buttons use one listener class, told apart by the index passed in.
            zoomLocationButton.setOnClickListener(RouteMapButtonClickListener(this@RouteMapFragment, 0))
            selectMapLayerButton.setOnClickListener(RouteMapButtonClickListener(this@RouteMapFragment, 1))

            val mapFragment = childFragmentManager
                .findFragmentById(containerViewMap.id) as SupportMapFragment

            // The map arrives later through MapReadyCallback. Until it does, map is null, which is
            // why addMarker and zoomToStations reach it with ?.
            mapFragment.getMapAsync(MapReadyCallback(this@RouteMapFragment, 1))
        }
    }

    fun cancelAnimationJob() {
        // Cancels only an active job; a null, finished or already cancelled job is left as it is.
        if (animationJob?.isActive == true) {
            animationJob?.cancel()
        }
    }

    fun updateSelectedStationIcon() {
        selectedMarker?.let { marker ->
            if (marker.tag == null) return
            // The return above leaves the whole method for an untagged marker. Any other tag must
            // be a RouteStationUiModel, or this cast throws.
            val stationData = marker.tag as RouteStationUiModel

            // Sequence 1 is checked first, so if lastStationSequence is also 1 the marker gets the
            // first-station colour. For example, sequence 5 with lastStationSequence 5 gets
            // station_last_color, and sequence 3 gets station_color.
            val markerColor = when (stationData.sequence) {
                1 -> R.color.station_first_color
                lastStationSequence -> R.color.station_last_color
                else -> R.color.station_color
            }

            // A new bitmap is built each time, from the station data and the chosen colour.
            val bitmapStation = CacheEditor(requireContext(), 0)
            bitmapStation.payload = stationData
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(CacheEditor.createStationMarkerDefault(bitmapStation, markerColor, 29)))
        }
    }

    /** The buses' markers, each tagged with its bus (RouteMapEmitter keeps them by plaque). */
    val busFlowMarkers = mutableListOf<Marker>()

    /**
     * Draws the route map's state once the map is ready: the stations, the buses and the route's
     * line of the shown direction, each time they change.
     */
    fun drawRouteMap() {
        // Each flow gets its own coroutine, so one collector never waits on another. All three are
        // cancelled when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stationsFlow.collect(RouteMapEmitter(this@RouteMapFragment, 0)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.busesFlow.collect(RouteMapEmitter(this@RouteMapFragment, 1)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.routeFlow.collect(RouteMapEmitter(this@RouteMapFragment, 2)) }
    }

    /** A station's marker (none without options), tagged with its station. */
    fun addMarker(options: MarkerOptions?, station: RouteStationUiModel?) {
        // Returns without adding anything when options is null or the map isn't ready yet.
        val marker = options?.let { map?.addMarker(it) } ?: return
        marker.tag = station
        markers.add(marker)
    }

    /** Moves the camera so that the route's stations are all in view. */
    fun zoomToStations(bounds: LatLngBounds.Builder) {
        // 100 is the padding in pixels around the bounds. build() throws IllegalStateException if
        // no point was included.
        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
    }
}
