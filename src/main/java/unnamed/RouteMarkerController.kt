/*
 * Runs one of several map callbacks for a bus-tracking map fragment, with page choosing the
 * callback in invoke. The callbacks collect station markers, hand a route to a coroutine, draw a
 * textured route polyline, update live bus markers, or select a station. Each one changes the
 * fragment's shared state and map directly. Marker tags carry the links between callbacks:
 * addStop's 0 and 1 tags are matched in selectStation, and BusRealTimeData tags let later bus
 * updates find each bus's marker again.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.RemoteException

import com.evsaro.baseapp.data.models.routestation.RouteStation
import com.evsaro.coreapp.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.android.gms.maps.model.TextureStyle

/**
 * Map callbacks of [WhereIsMyBusMapFragment]; [page] selects the callback this instance runs.
 */
class RouteMarkerController(private val fragment: WhereIsMyBusMapFragment, private val page: Int): (Any?) -> Unit {

    /**
     * Tags the marker 0 for page 0 and 1 for any other page, then adds it to the fragment's
     * station list, where selectStation reads these tags.
     */
    private fun addStop(it: MapMarker) {
        when(page) {
            0 -> {it.setTag(0); fragment.stationMarkers.add(it)}
            else -> {it.setTag(1); fragment.stationMarkers.add(it)}
        }
    }

    /**
     * Page 2 hands the route to a coroutine and page 4 draws it as a polyline; both do nothing on
     * an empty list. Every other page treats the list as live bus data.
     */
    private fun updateMarkers(list: List<Any?>) {
        when(page) {
            2 ->  (list as List<RouteCoordinate>).let {
                if(list.isNotEmpty()) {
                    // Copying gives the coroutine its own list, which later changes to the
                    // passed-in list cannot affect.
                    val routeList = arrayListOf<RouteCoordinate>()
                    routeList.addAll(it)
                    fragment.stationMarkers.clear()
                    fragment.run {
                        // A job that is still running is cancelled before the new one is launched
                        // and stored, so the new route does not run alongside it.
                        if(job?.isActive() == true) {
                            fragment.job?.let {
                                    it1 -> ScopeUtils.cancel(it1)
                            }
                        }
                        fragment.job = CoroutineLauncher.launch(
                            CoroutineDispatchers.scopeOf(MainDispatcherHolder.dispatcher),
                            null,
                            0,
                            RouteMapCoroutine(this, routeList, null),
                            3
                        )
                    }
                }
            }
            4 -> (list as List<RouteCoordinate>).let {
                if(list.isNotEmpty()) {
                    val routeList = arrayListOf<RouteCoordinate>()
                    routeList.addAll(it)
                    val polylineOption = PolylineOptions()
                    val arrowDrawable: Drawable? = fragment.hostActivity()?.let { activity ->
                        ContextResources.getDrawable(
                            activity,
                            R.drawable.polyline_up_arrow_with_padding
                        )
                    }
                    // The arrow drawable becomes a bitmap built with the arguments 18, 18 and
                    // ARGB_8888, and every span is stamped with it.
                    val bitmapDescriptor = MarkerIcons.fromBitmap(
                        MapUtils.toBitmap(
                            arrowDrawable!!, 18, 18, Bitmap.Config.ARGB_8888
                        )
                    )
                    val texturePattern = TextureStyle.newBuilder(bitmapDescriptor).build()
                    // Each coordinate adds one vertex and one StyleSpan with the same color and
                    // stamp, so a route of 3 points gives 3 vertices and 3 spans.
                    it.forEach { point ->
                        polylineOption
                            .add(LatLng(point.latitude.toDouble(), point.longitude.toDouble()))
                        val strokeColor: Int = fragment.hostActivity()?.let { activity ->
                            ContextResources.getColor(
                                activity,
                                R.color.polyline_stroke_color
                            )
                        }!!
                        polylineOption.addSpan(
                            StyleSpan(
                                StrokeStyle.colorBuilder(strokeColor).stamp(texturePattern).build(),
                                20.0
                            )
                        )
                    }
                    val polyline = fragment.mGoogleMap
                        .addPolyline(polylineOption)
                    // Each delegate call below rethrows a RemoteException as
                    // RuntimeRemoteException. The values 21f, RoundCap, RoundCap and 2 are passed
                    // as they stand.
                    try {
                        polyline.delegate.zzB(21f)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    try {
                        polyline.delegate.zzy(RoundCap())
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    try {
                        polyline.delegate.zzs(RoundCap())
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    try {
                        polyline.delegate.zzu(2)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
            }
            else -> (list as List<BusRealTimeData>).let {
                // On the first update with no bus markers, every bus gets a new marker. Otherwise,
                // including when the list is empty, each bus is matched to an existing marker by
                // busId, and a bus without one gets a new marker.
                if(it.isNotEmpty() && fragment.busMarkers.isEmpty()) {
                    it.forEach { busItem ->
                        fragment.addBusMarker(busItem)
                    }
                } else {
                    it.forEach { busItem ->
                        val marker = fragment.busMarkers.find {markerNew ->
                            markerNew.getTag() is BusRealTimeData &&
                                (markerNew.getTag() as BusRealTimeData).busId == busItem.busId
                        }
                        if (marker == null) {
                            fragment.addBusMarker(busItem)
                        } else marker.let { mapMarker ->
                            val rotation = MapUtils.parseFloat(0, busItem.direction)
                            try {
                                mapMarker.delegate.zzx(rotation)
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                            mapMarker.setTag(busItem)
                            // A missing latitude or longitude becomes 0.0. As the animator runs
                            // from 0 to 1 over 500 ms, the marker moves from its current position
                            // to the new one, and the animator is kept in fragment.animators.
                            val newPosition = LatLng(
                                busItem.latitude ?: 0.0,
                                busItem.longitude ?: 0.0
                            )
                            val oldPosition = mapMarker.position
                            val valueAnimator = ValueAnimator()
                            fragment.animators.add(valueAnimator)
                            valueAnimator.addUpdateListener(
                                LatLngAnimatorListener(
                                    oldPosition,
                                    newPosition,
                                    mapMarker
                                )
                            )
                            valueAnimator.addListener(AnimatorEndListener(fragment, 0))
                            valueAnimator.setFloatValues(0f, 1f)
                            valueAnimator.duration = 500L
                            valueAnimator.start()
                        }

                    }
                    // When the overlay is showing a bus, the overlay and its marker take that
                    // bus's new data and the info window is shown again.
                    if(fragment.routeOverlay != null && fragment.lastMarker != null && fragment.lastMarker?.getTag() is BusRealTimeData) {
                        val selectedBus = fragment.lastMarker?.getTag() as BusRealTimeData
                        // If the selected bus is absent from this update, return leaves
                        // updateMarkers and the overlay keeps its old data.
                        val freeT = it.find { busItem-> busItem.busId == selectedBus.busId }?:return
                        fragment.lastMarker?.setTag(freeT)
                        fragment.routeOverlay?.busData = freeT
                        fragment.routeOverlay?.refresh()
                        fragment.lastMarker?.showInfoWindow()
                    }
                }
            }
        }
    }

    /**
     * Ignores a station that is already selected. Otherwise it highlights the matching markers and
     * centers the camera on the station at the current zoom.
     */
    private fun selectStation(station: RouteStation) {
        // Already selected: nothing to do.
        if (fragment.selectedMarker?.getTag() is RouteStation &&
            (fragment.selectedMarker?.getTag() as RouteStation).stopId == station.stopId
        ) {
            return
        }
        val currentFirstStopId = fragment.viewModel.firstStation
        val currentLastStopId = fragment.viewModel.lastStation
        // A marker tagged 0 is selected when station is the view model's last station, and a
        // marker tagged 1 when station is the first station.
        fragment.stationMarkers.forEach { mapMarker ->
            if (mapMarker.getTag() == 0) {
                if (currentLastStopId != null && station.stopId == currentLastStopId.stopId) {
                    fragment.clearSelection()
                    fragment.selectStationMarker(station, mapMarker)
                }
            }
            if (mapMarker.getTag() == 1) {
                if (currentFirstStopId != null && station.stopId == currentFirstStopId.stopId) {
                    fragment.clearSelection()
                    fragment.selectStationMarker(station, mapMarker)
                }
            }
            // A marker whose tag equals station gets a red icon from CacheEditor and z-index 6,
            // then becomes selectedMarker.
            if (mapMarker.getTag() == station) {
                fragment.clearSelection()
                if (mapMarker.getTag() is RouteStation) {
                    val context: Context = fragment.requireContext()
                    val cMBuilder =
                        CacheEditor(context, 3)
                    cMBuilder.station = mapMarker.getTag() as RouteStation
                    cMBuilder.setColor(R.color.marker_red)
                    mapMarker.setZIndex(6f)
                    mapMarker.setIcon(MarkerIcons.fromBitmap(cMBuilder.createBitmap()))
                }
                fragment.selectedMarker = mapMarker
            }
        }
        val cameraUpdate = CameraUpdates.zoomTo(
            LatLng(station.latitude.toDouble(), station.longitude.toDouble()),
            fragment.mGoogleMap.getCameraPosition().zoom
        )
        fragment.mGoogleMap.moveCamera(cameraUpdate)
    }

    /**
     * Pages 0 and 1 expect a MapMarker, pages 2 and 4 a list of RouteCoordinate, page 3 a
     * RouteStation, and any other page a list of BusRealTimeData. A wrong MapMarker or
     * RouteStation argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when(page) {
            0,1 -> addStop(p1 as MapMarker)
            2,4 -> updateMarkers(p1 as List<Any?>)
            3 -> selectStation(p1 as RouteStation)
            else -> updateMarkers(p1 as List<Any?>)
        }
    }
}
