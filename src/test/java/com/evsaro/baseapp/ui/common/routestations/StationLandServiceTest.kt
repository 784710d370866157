/*
 * Drives the get-off alarm from the route screen: the last stop's row opens its detail sheet, the
 * sheet's alarm button starts StationLandService, and the test builds that service from the
 * recorded intent, because Robolectric records started services instead of running them.
 * LocationStandIn positions then reach the service. Notification 1 is read for the distance text,
 * and a position within the trigger distance must make the service stop itself and stop following.
 */
package com.evsaro.baseapp.ui.common.routestations

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.coreapp.R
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
import start.runUntil
import start.visibleTexts
import unnamed.RouteKind
import unnamed.RouteStationDetailDialog
import unnamed.RouteStationListFragment

/** The get-off alarm follows the location to the chosen stop, telling the distance left, and ends there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class StationLandServiceTest {

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun alarmTellsTheDistanceLeftAndEndsAtTheChosenStop() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric reports permissions as denied until they are granted, so location and
        // notification permissions are granted before the screen and the service start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val route = RouteCodeResult(1, "31", "Old Town - University", 31, "31 Old Town - University", "1", "Bus", RouteKind.UNDEFINED, "31", "Old Town - University", 10, RouteAndStationTypes.ROUTE)
        val screen = Robolectric.buildActivity(RouteStationsActivity::class.java,
            Intent(app, RouteStationsActivity::class.java).putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", route)).setup().get()
        // Riding route 31 towards University (its last stop): the stop's row opens its sheet, whose alarm button starts the alarm.
        val stations = screen.requireViewById<RecyclerView>(R.id.list_route_stations)
        // A RecyclerView holds only laid-out rows, so the tall h3000dp screen lets the last stop's
        // row be among the children; the wait lasts until a row showing University is bound.
        runUntil { (0 until stations.childCount).map { stations.getChildAt(it) }.firstOrNull { "University" in visibleTexts(it) } }
            .requireViewById<View>(R.id.text_view_station_name).performClick()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<RouteStationListFragment>().first()
        val sheet = runUntil { list.childFragmentManager.fragments.filterIsInstance<RouteStationDetailDialog>().firstOrNull()?.dialog }
        sheet.requireViewById<View>(R.id.button_alarm).performClick()
        val started = shadowOf(app).nextStartedService
        // Builds the service with the very intent the button started, so it gets the chosen stop.
        // The controller is kept so the test can later check whether the service stopped itself.
        val controller = Robolectric.buildService(StationLandService::class.java, started).create().startCommand(0, 1)
        assertTrue(LocationStandIn.following)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The text of notification id 1, which stays null until the service has posted it.
        fun alert() = notifications.getNotification(1)?.extras?.getString(Notification.EXTRA_TEXT)
        LocationStandIn.moveTo(39.9208, 32.8541)
        LocationStandIn.moveTo(39.9000, 32.8000)
        // Only the last position counts: from 39.9000, 32.8000 the text must give 1745 mt left.
        assertEquals("University istasyonuna 1745 mt kaldı.", runUntil { alert() })
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)

        // Within the trigger distance (10 m) of the stop the alarm ends.
        LocationStandIn.moveTo(39.89133, 32.78302)
        // takeIf turns false into null, so runUntil gets no value until the service has called
        // stopSelf.
        runUntil { shadowOf(controller.get()).isStoppedBySelf.takeIf { it } }
        assertFalse(LocationStandIn.following)
    }
}
