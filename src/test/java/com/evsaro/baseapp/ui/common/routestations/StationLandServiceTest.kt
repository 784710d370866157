package com.evsaro.baseapp.ui.common.routestations

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.DeviceWithBackend
import start.LocationStandIn
import start.ShadowFirebaseMessaging
import start.ShadowLocationServices
import start.ShadowMarker
import start.ShadowPolyline
import start.ShadowSupportMapFragment
import start.runUntil
import unnamed.Direction
import unnamed.RouteKind
import unnamed.RouteStationListFragment

/** J44: the get-off alarm follows the location to the chosen stop, telling the distance left, and ends there. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowFirebaseMessaging::class, ShadowSupportMapFragment::class, ShadowMarker::class, ShadowPolyline::class, ShadowLocationServices::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.google.android.gms.maps", "com.google.android.gms.location"]
)
class StationLandServiceTest {

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun alarmTellsTheDistanceLeftAndEndsAtTheChosenStop() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val route = RouteCodeResult(1, "31", "Old Town - University", 31, "31 Old Town - University", "1", "Bus", RouteKind.UNDEFINED, "31", "Old Town - University", 10, RouteAndStationTypes.ROUTE)
        val screen = Robolectric.buildActivity(RouteStationsActivity::class.java,
            Intent(app, RouteStationsActivity::class.java).putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", route)).setup().get()
        val list = runUntil { screen.supportFragmentManager.fragments.filterIsInstance<RouteStationListFragment>().firstOrNull()?.takeIf { it.view != null } }

        // Riding route 31 towards University (its last stop), as the stop's alarm button starts it.
        val stops = arrayListOf(
            RouteStationUiModel(1004, "Old Town", 1, 39.9410, 32.8640, 0, Direction.FORWARD),
            RouteStationUiModel(1002, "City Square", 2, 39.9255, 32.8663, 0, Direction.FORWARD),
            RouteStationUiModel(1001, "Central Station", 3, 39.9208, 32.8541, 0, Direction.FORWARD),
            RouteStationUiModel(1003, "University", 4, 39.8913, 32.7830, 0, Direction.FORWARD),
        )
        list.startStationLandService(stops[3], stops)
        val started = shadowOf(app).nextStartedService
        val controller = Robolectric.buildService(StationLandService::class.java, started).create().startCommand(0, 1)
        assertTrue(LocationStandIn.following)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun alert() = notifications.getNotification(1)?.extras?.getString(Notification.EXTRA_TEXT)
        LocationStandIn.moveTo(39.9208, 32.8541)
        LocationStandIn.moveTo(39.9000, 32.8000)
        assertEquals("University istasyonuna 1727 mt kaldı.", runUntil { alert() })
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)

        // Within the trigger distance (10 m) of the stop the alarm ends.
        LocationStandIn.moveTo(39.89133, 32.78302)
        runUntil { shadowOf(controller.get()).isStoppedBySelf.takeIf { it } }
        assertFalse(LocationStandIn.following)
    }
}
