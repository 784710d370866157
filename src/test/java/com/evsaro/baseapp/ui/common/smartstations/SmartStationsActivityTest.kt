/*
 * Checks the smart stations screen from a fixed position at Old Town, with location granted. The
 * ViewPager2 must hold six stations nearest first. A page's container opens
 * SmartStationDetailActivity, whose routes list is read row by row as joined texts, and a page's
 * direction chip opens the trip planner with the station's coordinates. A search query narrows the
 * pages, and a station that no route is coming to shows the not-found message under its first
 * header. Each test sets the position before building the screen, because the page order depends
 * on it.
 */
package com.evsaro.baseapp.ui.common.smartstations

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.DeviceWithBackend
import start.LocationStandIn
import start.openHome
import start.opened
import start.runUntil
import start.visibleTexts

/** The active stations nearest first, and a station's detail with the routes passing it and their buses' remaining times. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class SmartStationsActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    /**
     * Joins each bound row's visible texts with spaces, so a header with its count, or a route
     * with its minutes, compares as one string; only laid-out children are read.
     */
    private fun rowTexts(list: RecyclerView): List<String> =
        (0 until list.childCount).map { visibleTexts(list.getChildAt(it)).joinToString(" ") }

    /** The location granted, standing at Old Town. */
    private fun standAtOldTown() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Set before any screen is built, so the nearest-first order is measured from this point.
        LocationStandIn.moveTo(39.9408, 32.8641)
    }

    @Test
    fun stationsNearestFirstThenTheDetailWithRemainingTimes() {
        standAtOldTown()
        val screen = Robolectric.buildActivity(SmartStationsActivity::class.java).setup().get()
        // The stations are pages of a pager, nearest first.
        val pager = screen.requireViewById<ViewPager2>(R.id.list)
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, and bound pages
        // are looked up there by adapter position.
        val pages = pager.getChildAt(0) as RecyclerView
        fun page(position: Int) = runUntil { pages.findViewHolderForAdapterPosition(position)?.itemView }
        // Waits until all six stations are in the adapter; reading pages before then could find
        // none bound.
        runUntil { pager.takeIf { it.adapter?.itemCount == 6 } }
        assertEquals("Old Town (1004)", visibleTexts(page(0)).first())
        // The no-parking warning of the first, empty list is gone.
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.error_info_container).visibility)
        // Without smooth scrolling the pager jumps straight to the second page, and page(1) then
        // waits for it to be bound.
        pager.setCurrentItem(1, false)
        assertEquals("City Square (1002)", visibleTexts(page(1)).first())

        pager.setCurrentItem(0, false)
        page(0).requireViewById<android.view.View>(R.id.container).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(SmartStationDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(SmartStationDetailActivity::class.java, intent).setup().get()
        // The rows fill in as data arrives. The wait below ends once a row ends in " min", so
        // route 31's remaining time is present before the whole list is compared.
        val routes = detail.requireViewById<RecyclerView>(R.id.routes_list)
        // Route 31's bus is on its way (it left Central Station); route 22 has none running.
        val rows = runUntil { rowTexts(routes).takeIf { rows -> rows.any { it.endsWith(" min") } } }
        // Each header carries its count: one route coming, with its time, then the two routes
        // passing, in that order.
        assertEquals(
            listOf("Routes coming station 1", "31 Old Town - University 7 min", "Routes passing station 2",
                "22 Old Town - Hospital", "31 Old Town - University"),
            rows
        )
    }

    @Test
    fun aStationNoBusIsComingToSaysSoUnderItsHeader() {
        standAtOldTown()
        val screen = Robolectric.buildActivity(SmartStationsActivity::class.java).setup().get()
        val pager = screen.requireViewById<ViewPager2>(R.id.list)
        runUntil { pager.takeIf { it.adapter?.itemCount == 6 } }
        // The Airport, farthest, is on the metro alone, and no metro runs.
        pager.setCurrentItem(5, false)
        // Position 5 is the last of the six pages, the farthest station.
        val page = runUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(5)?.itemView }
        assertEquals("Airport (1006)", visibleTexts(page).first())
        page.requireViewById<View>(R.id.container).performClick()
        val detail = Robolectric.buildActivity(SmartStationDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val routes = detail.requireViewById<RecyclerView>(R.id.routes_list)
        val rows = runUntil { rowTexts(routes).takeIf { rows -> rows.any { it.startsWith("Routes passing station") } } }
        // With no route coming, the header counts 0 and the not-found message is joined onto the
        // same first row.
        assertEquals("Routes coming station 0 " + detail.getString(R.string.not_found_near_route_to_station), rows.first())
    }

    @Test
    fun homesStationsButtonOpensThemAndASearchNarrowsThem() {
        standAtOldTown()
        val home = openHome()
        val button = home.requireViewById<TextView>(R.id.service_station_button)
        assertEquals("Stations", button.text.toString())
        button.performClick()
        val screen = opened(home, SmartStationsActivity::class.java).get()
        val pager = screen.requireViewById<ViewPager2>(R.id.list)
        runUntil { pager.takeIf { it.adapter?.itemCount == 6 } }
        // Directions open the trip planner at the station (the city has it).
        runUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }.requireViewById<View>(R.id.chip_direction).performClick()
        val planner = shadowOf(screen).nextStartedActivity
        assertEquals(TripPlannerActivity::class.java.name, planner.component!!.className)
        // The extras hold the station's coordinates as four-decimal strings, not the position set
        // by standAtOldTown (39.9408, 32.8641).
        assertEquals("39.9410" to "32.8640", planner.getStringExtra("intent_selected_station_lat") to planner.getStringExtra("intent_selected_station_lng"))
        screen.binding.searchView.setQuery("square", false)
        // The query matches one station, so the pager drops to a single page.
        runUntil { pager.takeIf { it.adapter?.itemCount == 1 } }
        val page = runUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("City Square (1002)", visibleTexts(page).first())
    }
}
