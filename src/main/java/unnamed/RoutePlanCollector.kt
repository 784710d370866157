/*
 * Turns trip planner flow emissions into map and sheet updates, with the pickerIndex fixed at
 * construction telling emit how to read each value. Index 0 reads an Itinerary, draws its walk,
 * bus and tram legs, then centres the camera on all leg endpoints. Indexes 1 and 2 read a picked
 * station or point of interest and pass it to showSelectedPoint. Any other index reads a ViewState
 * and drives progress, pager and bottom sheets. Markers, selectionMode and sheet states all live
 * on the activity. Casts are unchecked, so a value of the wrong type for the index throws.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.evsaro.coreapp.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.PolyUtil
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.material.divider.MaterialDivider
import kotlinx.coroutines.flow.FlowCollector

class RoutePlanCollector(
    private val activity: TripPlannerActivity,
    private val pickerIndex: Int
) : FlowCollector<Any?> {

    /**
     * Null values pass the nullable casts: a null Itinerary does nothing, a null pick clears the
     * matching marker and field, and a null state matches neither branch.
     */
    override suspend fun emit(value: Any?) {
        when (pickerIndex) {
            0 -> {
                val itinerary = value as Itinerary?
                if (itinerary != null) {
                    // The extremes start inverted, so the first point seen replaces all four; if
                    // no leg supplies a point, minimum stays above maximum and the bounds built
                    // below fail inside the try.
                    var minLatitude = 90.0
                    var minLongitude = 180.0
                    var maxLatitude = -90.0
                    var maxLongitude = -180.0
                    val legs = itinerary.legs
                    if (legs != null) {
                        val boundsBuilder = LatLngBounds.Builder()
                        for (leg in legs) {
                            // Only each leg's endpoints feed the extremes, not its decoded
                            // geometry, and a missing from or to counts as 0.0, 0.0, which
                            // stretches the range toward that point.
                            val points = listOf(
                                LatLng(leg.from?.latitude ?: 0.0, leg.from?.longitude ?: 0.0),
                                LatLng(leg.to?.latitude ?: 0.0, leg.to?.longitude ?: 0.0)
                            )
                            for (point in points) {
                                boundsBuilder.include(point)
                                // For endpoints (10, 30), (20, 50) and (15, 40) the loop ends with
                                // latitudes 10 to 20 and longitudes 30 to 50.
                                if (point.latitude < minLatitude) {
                                    minLatitude = point.latitude
                                }
                                if (point.longitude < minLongitude) {
                                    minLongitude = point.longitude
                                }
                                if (point.latitude > maxLatitude) {
                                    maxLatitude = point.latitude
                                }
                                if (point.longitude > maxLongitude) {
                                    maxLongitude = point.longitude
                                }
                            }

                            // Legs whose mode matches none of these strings still widen the
                            // extremes but draw nothing.
                            when (leg.mode) {
                                "WALK" -> {
                                    // A leg without geometry, or with empty encoded points, draws
                                    // no line.
                                    val encodedPoints = leg.geometry?.points ?: ""
                                    if (encodedPoints.isNotEmpty()) {
                                        // The points are in the encoded polyline format that
                                        // PolyUtil.decode turns into a list of LatLng.
                                        val decoded = PolyUtil.decode(encodedPoints)
                                        val pattern = listOf<PatternItem>(Dot(), Gap(10f), Gap(10f))
                                        val options = PolylineOptions()
                                        options.addAll(decoded)
                                        options.color(ContextCompat.getColor(activity, R.color.black))
                                        options.jointType(2)
                                        options.startCap(RoundCap())
                                        options.endCap(RoundCap())
                                        // Walking legs alone get a dotted pattern and geodesic
                                        // segments, which sets them apart from the solid transit
                                        // lines.
                                        options.pattern(pattern)
                                        options.geodesic(true)
                                        options.width(15.0f)
                                        // Unlike the bus and tram branches, this one puts no stop
                                        // markers at the ends and needs no minimum point count.
                                        activity.addPolyline(options)
                                    }
                                }

                                "BUS" -> {
                                    val encodedPoints = leg.geometry?.points ?: ""
                                    if (encodedPoints.isNotEmpty()) {
                                        val decoded = PolyUtil.decode(encodedPoints)
                                        // Two or more points guarantee that first and last below
                                        // are separate entries; a shorter decode skips both the
                                        // line and the markers.
                                        if (decoded.size >= 2) {
                                            val options = PolylineOptions()
                                            options.addAll(decoded)
                                            options.jointType(2)
                                            options.startCap(RoundCap())
                                            options.endCap(RoundCap())
                                            options.color(ContextCompat.getColor(activity, R.color.bus_color))
                                            options.width(15.0f)
                                            activity.addPolyline(options)
                                            // Stop markers go on the decoded line's ends rather
                                            // than the from and to coordinates, labelled with the
                                            // stop names or left blank.
                                            activity.addPointMarker(leg.from?.name ?: "", decoded.first())
                                            activity.addPointMarker(leg.to?.name ?: "", decoded.last())
                                        }
                                    }
                                }

                                "TRAM" -> {
                                    // Matches the bus branch except for the tram colour.
                                    val encodedPoints = leg.geometry?.points ?: ""
                                    if (encodedPoints.isNotEmpty()) {
                                        val decoded = PolyUtil.decode(encodedPoints)
                                        if (decoded.size >= 2) {
                                            val options = PolylineOptions()
                                            options.addAll(decoded)
                                            options.jointType(2)
                                            options.startCap(RoundCap())
                                            options.endCap(RoundCap())
                                            options.color(ContextCompat.getColor(activity, R.color.tram_color))
                                            options.width(15.0f)
                                            activity.addPolyline(options)
                                            activity.addPointMarker(leg.from?.name ?: "", decoded.first())
                                            activity.addPointMarker(leg.to?.name ?: "", decoded.last())
                                        }
                                    }
                                }
                            }
                        }
                    }

                    try {
                        val latLngBounds = LatLngBounds(
                            LatLng(minLatitude, minLongitude),
                            LatLng(maxLatitude, maxLongitude)
                        )
                        val sw = latLngBounds.southwest
                        val ne = latLngBounds.northeast
                        val centerLat = (sw.latitude + ne.latitude) / 2.0
                        // Bounds crossing the antimeridian are shifted before averaging
                        val east = if (sw.longitude <= ne.longitude) ne.longitude else ne.longitude + 360.0
                        // With latitudes 10 to 20 and longitudes 30 to 50 the centre is (15, 40).
                        val centerLon = (east + sw.longitude) / 2.0
                        val centerLatLng = LatLng(centerLat, centerLon)
                        // The camera moves to the centre at a fixed zoom of 13 rather than fitting
                        // the bounds.
                        activity.moveCamera(centerLatLng, 13f)
                    } catch (e: Exception) {
                        // Any failure while building the centre or moving there is printed and
                        // otherwise ignored, so the camera may stay where it was.
                        e.printStackTrace()
                    }
                }
            }

            // Indexes 1 and 2 share one call; showSelectedPoint checks pickerIndex again to choose
            // the start or end field.
            1 -> {
                showSelectedPoint((value as StationsAndPoiCenterResult?))
            }

            2 -> {
                showSelectedPoint((value as StationsAndPoiCenterResult?))
            }

            else -> {
                // Every index other than 0, 1 and 2 falls here.
                val state = value as ViewState?
                if (state is LoadingState) {
                    // Loading states only show or hide progress; they never touch the plan status.
                    activity.toggleProgress(state.loading)
                } else if (state is DataState<*>) {
                                        // The payload of a DataState is read as a plan status; a
                                        // payload matching none of the cases below is ignored.
                                        val status = state.data

                    when (status) {
                        PlanStatus.SHOW_PLAN_BUTTON -> {
                            activity.showPlanButton()
                        }

                        PlanStatus.NOT_FOUND -> {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.plan_not_found),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // These statuses need no screen change from this collector.
                        PlanStatus.LOADING -> {}
                        PlanStatus.IDLE -> {}
                        PlanStatus.PENDING -> {}
                        PlanStatus.PLAN_SELECT -> {
                            // The mode is recorded before the pager moves to page 1 and the point
                            // entry controls are hidden.
                            activity.selectionMode = PlannerMode.PLAN_SELECT
                            activity.binding.pager.setCurrentItem(1)

                            activity.binding.buttonOptions.gone()
                            activity.binding.planButton.gone()
                            activity.binding.choosePointContainer.gone()

                            // Both sheet behaviours must exist by now, or the !! throws a
                            // NullPointerException.
                            activity.fragmentSheetBehavior!!.state = 4
                            activity.pagerSheetBehavior!!.state = 3
                        }

                        is PlanStepState -> {
                            // A step zooms to the box around just that leg's two ends, with
                            // missing coordinates taken as 0.0.
                            val leg = status.leg
                            val boundsBuilder = LatLngBounds.Builder()
                            boundsBuilder.include(LatLng(leg.to?.latitude ?: 0.0, leg.to?.longitude ?: 0.0))
                            boundsBuilder.include(LatLng(leg.from?.latitude ?: 0.0, leg.from?.longitude ?: 0.0))
                            val bounds = boundsBuilder.build()
                            // The 10 is padding in pixels around the box, and map must be non-null
                            // here.
                            activity.map!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10))
                            activity.fragmentSheetBehavior!!.state = 6
                        }

                        PlanStatus.PLAN_DETAIL -> {
                            activity.selectionMode = PlannerMode.PLAN_DETAIL
                            activity.binding.buttonOptions.gone()
                            activity.binding.choosePointContainer.gone()

                            activity.pagerSheetBehavior!!.state = 4
                            // Making the fragment sheet hideable lets it be swiped away in detail
                            // mode.
                            activity.fragmentSheetBehavior!!.isHideable = true
                            // The collapsed height becomes the divider's top plus 50 pixels, so
                            // the sheet peeks down just past the divider; a layout without that
                            // divider throws on the !!.
                            val top = activity.findViewById<MaterialDivider>(R.id.plan_itinerary_divider)!!.top

                            activity.fragmentSheetBehavior!!.peekHeight = top + 50
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one picked place on the start side when pickerIndex is 1 and on the end side for any
     * other index, replacing the previous marker on that side.
     */
    fun showSelectedPoint(point: StationsAndPoiCenterResult?) {
        if (pickerIndex == 1) {
            if (point != null) {
                // The field shows the picked name even when the marker below is skipped for a null
                // name.
                activity.binding.startPointInput.editText?.setText(point.stationOrPoiName)
                // Removing the old marker first keeps at most one start marker on the map.
                activity.startMarker?.remove()
                // Coordinates are parsed from their text form, so a null or non-numeric value
                // lands at 0.0.
                val markerPosition = LatLng(
                    point.latitude.toString().toDoubleOrNull() ?: 0.0,
                    point.longitude.toString().toDoubleOrNull() ?: 0.0
                )
                val name = point.stationOrPoiName
                if (name != null) {
                    val markerOption = MarkerOptions().apply {
                        title(name)
                        // Start markers get the green_blue icon from createRouteMarker, end
                        // markers below use little_orange, and a zIndex of 1 draws them above
                        // markers left at the default of 0.
                        icon(BitmapDescriptorFactory.fromBitmap(CacheEditor(activity, 3).createRouteMarker(R.color.primary, R.color.green_blue, true, name, false)))
                        position(markerPosition)
                        zIndex(1.0f)
                    }
                    val marker = activity.addMarker(markerOption, false)
                    // Tagging the marker with the picked result keeps the place data reachable
                    // from the marker itself.
                    marker?.setTag(point)
                    activity.startMarker = marker
                    // The camera jumps to the pick at zoom 15, closer than the itinerary view's
                    // 13.
                    activity.moveCamera(markerPosition, 15f)
                }
            } else {
                // A null pick clears both the marker and the start field.
                activity.startMarker?.remove()
                activity.binding.startPointInput.editText?.text?.clear()
            }
            activity.binding.startPointInput.editText?.clearFocus()

            // The keyboard is hidden only when the field is attached to a window and so has a
            // token.
            activity.binding.startPointInput.editText?.windowToken?.let {
                (activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).hideSoftInputFromWindow(
                    it,
                    0
                )
            }

            // Every pick, null or not, ends by setting the pager sheet state and returning to
            // point selection mode.
            activity.pagerSheetBehavior!!.state = 4
            activity.selectionMode = PlannerMode.POINT_SELECT
        } else {
            // Mirrors the start branch using the end field, the end marker and its own icon
            // colour.
            if (point != null) {
                activity.binding.endPointInput.editText?.setText(point.stationOrPoiName)
                activity.endMarker?.remove()
                val markerPosition = LatLng(
                    point.latitude.toString().toDoubleOrNull() ?: 0.0,
                    point.longitude.toString().toDoubleOrNull() ?: 0.0
                )
                val name = point.stationOrPoiName
                if (name != null) {
                    val markerOption = MarkerOptions().apply {
                        title(name)
                        icon(BitmapDescriptorFactory.fromBitmap(CacheEditor(activity, 3).createRouteMarker(R.color.primary, R.color.little_orange, true, name, false)))
                        position(markerPosition)
                        zIndex(1.0f)
                    }
                    val marker = activity.addMarker(markerOption, false)
                    marker?.setTag(point)
                    activity.endMarker = marker
                    activity.moveCamera(markerPosition, 15f)
                }
            } else {
                activity.endMarker?.remove()
                activity.binding.endPointInput.editText?.text?.clear()
            }
            activity.binding.endPointInput.editText?.clearFocus()

            activity.binding.endPointInput.editText?.windowToken?.let {
                (activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).hideSoftInputFromWindow(
                    it,
                    0
                )
            }

            activity.pagerSheetBehavior!!.state = 4
            activity.selectionMode = PlannerMode.POINT_SELECT
        }
    }

}
