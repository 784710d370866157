/*
 * Applies lists emitted by flows to the map of a RouteMapFragment, with the mode fixed at
 * construction choosing how the untyped list is read. Mode 0 reads it as route stations and
 * restarts the station marker animation, mode 1 reads it as buses and syncs the fragment's bus
 * markers by plaque, and any other mode draws it as one textured polyline. Every branch reads and
 * changes state held on the fragment, such as its map, marker lists and animation job.
 */
package unnamed

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.evsaro.coreapp.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.android.gms.maps.model.TextureStyle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RouteMapEmitter(
    val fragment: RouteMapFragment,
    val mode: Int,
) : FlowCollector<List<*>> {
    /**
     * Delegates to dispatch, which does not suspend, so the whole list is applied inside this
     * single emit call.
     */
    override suspend fun emit(value: List<*>) = dispatch(value)

    fun dispatch(list: List<*>) {
        when (mode) {
            0 -> {
                // An empty station list leaves the current markers and animation untouched; the
                // check also keeps maxOf from throwing on an empty list.
                if (list.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val newStations = list as List<RouteStationUiModel>
                    fragment.lastStationSequence = newStations.maxOf { it.sequence }
                    // The previous animation job is cancelled and old markers removed before a new
                    // collection starts, so a stale collection does not run alongside the new one.
                    fragment.cancelAnimationJob()
                    fragment.markers.forEach { it.remove() }
                    fragment.markers.clear()
                    // Launch new collection
                    fragment.animationJob = fragment.lifecycleScope.launch(fragment.layerHost.mainCoroutineContext) {
                        RouteStationMarkerCollector(newStations, fragment).collect()
                    }

                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val buses = list as List<RouteBusUiModel>
                // Markers to drop are gathered here and removed from the list after the loop, so
                // the list is not changed while forEach walks it.
                val toRemove = mutableListOf<Marker>()
                val markers = fragment.busFlowMarkers
                markers.forEach { mapMarker ->
                    if (mapMarker.tag != null) {
                        val marker = mapMarker.tag as RouteBusUiModel
                        val msg = buses.find { it.plaque == marker.plaque }
                        if (msg == null) {
                            toRemove.add(mapMarker)
                            mapMarker.remove()
                        } else {
                            mapMarker.position = LatLng(msg.latitude, msg.longitude)
                            // Rotation is applied only when selectedCityId is not 72; the same
                            // check picks the icon and initial rotation for new markers below.
                            if ((fragment.requireBaseActivity().applicationContext as Application).selectedCityId != 72)
                                mapMarker.rotation = msg.rotation.toFloat()
                            mapMarker.tag = msg
                        }
                    }
                }
                toRemove.forEach { markers.remove(it) }
                buses.forEach { bus ->
                    if (markers.find { (it.tag as RouteBusUiModel).plaque == bus.plaque } != null) {
                        return@forEach
                    }
                    // For city 72 the icon is a fixed drawable scaled to 100 by 100; otherwise a
                    // per-bus icon is built from a BusItem carrying the plaque. If the drawable is
                    // missing, bitmap is null and the marker keeps the default icon.
                    val bitmap =
                        if ((fragment.requireBaseActivity().applicationContext as Application).selectedCityId == 72) {
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_bus_icon_map)
                                ?.drawableToBitmap(100, 100, null)
                                ?.toBitmapDescriptor()
                        } else {
                            val holder = CacheEditor(fragment.requireContext(), 2)
                            holder.payload = BusItem(busCode = bus.plaque)
                            holder.createMarker().toBitmapDescriptor()
                        }
                    fragment.map!!.addMarker(
                        MarkerOptions().apply {
                            title(bus.plaque)
                            position(LatLng(bus.latitude, bus.longitude))
                            if ((fragment.requireBaseActivity().applicationContext as Application).selectedCityId != 72)
                                rotation(bus.rotation.toFloat())
                            // Centre anchoring with flat(true) keeps a rotated icon turning about
                            // its middle and lying on the map, and zIndex 2 draws it above
                            // overlays with a lower z.
                            anchor(0.5f, 0.5f)
                            zIndex(2.0f)
                            snippet("0")
                            bitmap?.let { icon(it) }
                            flat(true)
                        },
                    )?.let {
                        it.tag = bus
                        markers.add(it)
                    }
                }
            }

            else -> {

                // One arrow texture, drawn at 18 by 18 pixels, is shared by every span of the
                // line.
                val bitmap = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.polyline_up_arrow_with_padding)!!.drawableToBitmap(18, 18, Bitmap.Config.ARGB_8888).toBitmapDescriptor()
                val styleLength = 20.0
                @Suppress("UNCHECKED_CAST")
                list as List<RouteCoordinate2>
                val lineStyle = TextureStyle.newBuilder(bitmap).build()
                val polyline = PolylineOptions().apply {
                    // Each coordinate appends a point and a StyleSpan of 20 segments in the stroke
                    // colour stamped with the arrow texture, so three coordinates give three
                    // points and three spans.
                    list.forEach { item ->
                        add(LatLng(item.latitude, item.longitude))
                        val baseActivity = fragment.baseActivity
                        (if (baseActivity != null) ContextCompat.getColor(baseActivity, R.color.polyline_stroke_color) else null)!!.let { color ->
                            StyleSpan(
                                StrokeStyle.colorBuilder(color).stamp(lineStyle).build(),
                                styleLength
                            )
                        }.also { addSpan(it) }
                    }

                }
                // The polyline is added once, after all points are collected, then given a width
                // of 21 pixels and round caps at both ends.
                fragment.map!!.addPolyline(polyline).apply {
                    width = 21.0f
                    startCap = RoundCap()
                    endCap = RoundCap()
                    jointType = 2
                }
            }
        }
    }
}
