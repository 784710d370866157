package com.evsaro.baseapp.ui.common.routemap

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.MapStandIn
import start.runUntil
import unnamed.RouteKind

/** A route's map with its line, stations and live buses. */
@RunWith(RobolectricTestRunner::class)
class RouteMapActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun theMapGetsTheRoutesLineStationsAndBusesOfTheShownDirection() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The route as the route-stations screen's map button hands it on.
        val route = RouteCodeResult(
            0, "31", "Old Town - University", 31, "31 Old Town - University", "1", "Bus", RouteKind.DEFAULT,
            "31", "Old Town - University", 0, RouteAndStationTypes.ROUTE
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), RouteMapActivity::class.java)
            .putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", route)
            .putExtra("com.evsaro.baseapp.ui.base.intent_direction", "FORWARD")
        val controller = Robolectric.buildActivity(RouteMapActivity::class.java, intent).setup()
        val screen = controller.get()

        val map = runUntil { MapStandIn.maps.lastOrNull()?.takeIf { state -> state.markers.any { it.properties["tag"] is RouteBusUiModel } } }
        val stops = listOf(LatLng(39.9410, 32.8640), LatLng(39.9255, 32.8663), LatLng(39.9208, 32.8541), LatLng(39.8913, 32.7830))
        // One line through the stops in the route's order (the view model may hand it over from either end);
        // a line of no points (the other direction's, before its stops come) draws nothing.
        val line = runUntil { map.polylines.singleOrNull { (it.options as PolylineOptions).points.isNotEmpty() } }.options as PolylineOptions
        assertTrue(line.points.toString(), line.points == stops || line.points == stops.reversed())
        val stations = runUntil { map.markers.filter { it.properties["tag"] is RouteStationUiModel }.takeIf { it.size == 4 } }
        assertEquals(listOf("Old Town", "City Square", "Central Station", "University"), stations.map { (it.options as MarkerOptions).title })
        val bus = map.markers.single { it.properties["tag"] is RouteBusUiModel }.options as MarkerOptions
        assertEquals("06 ABC 531", bus.title)
        assertEquals(39.93325, bus.position.latitude, 1e-6)
        assertEquals(32.86515, bus.position.longitude, 1e-6)
        // The bus pager below the map has its page.
        assertEquals(1, runUntil { screen.binding.viewPagerBusPager.adapter!!.itemCount.takeIf { it == 1 } })
        // The bus polling ends with the screen.
        controller.pause().stop().destroy()
    }
}
