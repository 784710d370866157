/*
 * Tests route and station search opened from home's routes button. searchFromHome builds splash,
 * waits for its started intent to build home, clicks routes and builds the search screen from
 * home's intent. rows polls the list's visible texts until a predicate holds: "Airport" present
 * marks the full list and its absence a filtered one. search sets the query without submitting it.
 * open clicks a row's main container and returns the intent that screen started.
 */
package com.evsaro.baseapp.ui.common.routeandstation

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.DeviceWithBackend
import start.runUntil
import start.visibleTexts

/** Route and station search, from home's routes button. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list lays out all its rows.
@Config(qualifiers = "h3000dp")
class SelectableListActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    private fun searchFromHome(): SelectableListActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Splash starts home only after its own work, so its next started intent is polled for.
        val home = Robolectric.buildActivity(MainActivity::class.java, runUntil { shadowOf(splash).nextStartedActivity }).setup().get()
        home.findViewById<android.view.View>(R.id.routes_button)!!.performClick()
        return Robolectric.buildActivity(SelectableListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** The list's texts, once they are what [done] wants. */
    private fun rows(screen: SelectableListActivity, done: (List<String>) -> Boolean): List<String> =
        runUntil { visibleTexts(screen.findViewById<View>(R.id.list)!!).takeIf(done) }

    /**
     * The false flag only sets the text and does not submit it, so the list must filter on text
     * change.
     */
    private fun search(screen: SelectableListActivity, query: String) =
        screen.findViewById<SearchView>(R.id.search_view)!!.setQuery(query, false)

    /** Clicks the row whose title is [title] and gives the screen it opened. */
    private fun open(screen: SelectableListActivity, title: String): Intent {
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // first throws if no laid-out row shows the title; the tall screen keeps every row laid
        // out.
        val row = (0 until list.childCount).map { list.getChildAt(it)!! }.first { title in visibleTexts(it) }
        row.findViewById<android.view.View>(R.id.main_container)!!.performClick()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun listsRoutesAndStationsFindsBothByTheirNamesAndOpensThem() {
        val screen = searchFromHome()

        val all = rows(screen) { "Airport" in it }
        assertTrue(all.containsAll(listOf("Central Station - University", "Old Town - Hospital", "Airport - City Square", "Central Station", "University")))

        search(screen, "univ")
        val found = rows(screen) { "Airport" !in it }
        // The header and a count of 3 come first, then each route's name followed by its code,
        // then the station's name and code.
        assertEquals(listOf("Search result", "3", "Central Station - University", "10", "Old Town - University", "31", "University", "1003"), found)

        val route = open(screen, "Old Town - University")
        assertEquals(RouteStationsActivity::class.java.name, route.component!!.className)
        // The route row hands on its RouteCodeResult under this extra key, here with code 31.
        assertEquals("31", route.getParcelableExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", RouteCodeResult::class.java)!!.getCode())
        // The station row is matched by its code text 1003, not by its name.
        val station = open(screen, "1003")
        assertEquals(SmartStationDetailActivity::class.java.name, station.component!!.className)
    }

    @Test
    fun aSearchWithNoMatchSaysSo() {
        val screen = searchFromHome()
        // Waits for the full list first, so that the later wait for "Airport" to vanish reflects
        // the search rather than the first load.
        rows(screen) { "Airport" in it }

        search(screen, "tram depot")

        assertEquals(listOf("Search result", "0", "Search result not found."), rows(screen) { "Airport" !in it })
    }
}
