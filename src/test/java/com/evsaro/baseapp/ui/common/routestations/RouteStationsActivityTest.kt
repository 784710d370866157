/*
 * Tests the route-stations screen reached from home's where-is-my-bus button. routeFromHome walks
 * splash, home, the filterable list and a route row, and keeps the stations screen's controller in
 * opened so the @After method can tear it down. Location permission is granted before each test.
 * stations reads each laid-out row's name and whether its bus-signal icon is visible, polling
 * until rows exist and a predicate holds. The tests cover both directions, the prices dialog and
 * map intent, recreation with the dialog open, and the starred route.
 */
package com.evsaro.baseapp.ui.common.routestations

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.DeviceWithBackend
import start.runUntil
import start.visibleTexts
import unnamed.RoutePricesDialogFragment
import unnamed.formatCurrency

/** A route's stations and prices, and where is my bus (home's button, a route, its buses). */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list lays out all its rows.
@Config(qualifiers = "h3000dp")
class RouteStationsActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    /**
     * Each routeFromHome call replaces this, so close only tears down the last screen opened.
     */
    private var opened: ActivityController<RouteStationsActivity>? = null

    /** The screen's station and bus polling ends with it. */
    @After
    fun close() {
        // Does nothing when no screen was opened.
        opened?.pause()?.stop()?.destroy()
    }

    @Before
    fun grantLocation() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Home's where-is-my-bus button, then the route [code] in its list. */
    private fun routeFromHome(code: String): RouteStationsActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(MainActivity::class.java, runUntil { shadowOf(splash).nextStartedActivity }).setup().get()
        home.findViewById<View>(R.id.where_is_my_bus_button)!!.performClick()
        val list = Robolectric.buildActivity(FilterableListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.list)!!
        // The row must have a text equal to code; it is not a substring match.
        runUntil { (0 until rows.childCount).map { rows.getChildAt(it)!! }.firstOrNull { code in visibleTexts(it) } }.performClick()
        return Robolectric.buildActivity(RouteStationsActivity::class.java, shadowOf(list).nextStartedActivity).setup().also { opened = it }.get()
    }

    /** The station rows shown, once they are what [done] wants: each station's name, and whether a bus has left it. */
    private fun stations(screen: RouteStationsActivity, done: (List<Pair<String, Boolean>>) -> Boolean): List<Pair<String, Boolean>> = runUntil {
        val list = screen.findViewById<RecyclerView>(R.id.list_route_stations)!!
        (0 until list.childCount).map { list.getChildAt(it)!! }.map { row ->
            row.findViewById<TextView>(R.id.text_view_station_name)!!.text.toString() to
                (row.findViewById<View>(R.id.image_view_bus_signal)!!.visibility == View.VISIBLE)
        }.takeIf { it.isNotEmpty() && done(it) }
    }

    @Test
    fun whereIsMyBusShowsTheRoutesStationsWithTheStopItsBusHasLeft() {
        val screen = routeFromHome("31")

        assertEquals(
            listOf("Old Town" to true, "City Square" to false, "Central Station" to false, "University" to false),
            stations(screen) { it.first().first == "Old Town" }
        )

        // The other direction has its own stations and bus.
        screen.findViewById<View>(R.id.change_rotation_icon)!!.performClick()
        // Waiting for University first keeps the rows of the previous direction from being read.
        assertEquals(
            listOf("University" to false, "Central Station" to true, "City Square" to false, "Old Town" to false),
            stations(screen) { it.first().first == "University" }
        )
    }

    @Test
    fun aRoutesPricesShowAndItsMapOpensInTheShownDirection() {
        val screen = routeFromHome("31")
        // Any non-empty rows mean the route has loaded before buttons are pressed.
        stations(screen) { true }

        screen.findViewById<View>(R.id.button_to_route_prices)!!.performClick()
        val prices = runUntil { screen.routePricesDialog?.takeIf { it.dialog?.isShowing == true } }
        val texts = visibleTexts(prices.dialog!!.window!!.decorView)
        // Prices go through formatCurrency, so the check follows whatever currency format the app
        // uses.
        assertTrue(texts.toString(), texts.containsAll(listOf("Full", 15.0.formatCurrency(), "Student", 7.5.formatCurrency())))

        screen.findViewById<View>(R.id.button_to_map)!!.performClick()
        val map = shadowOf(screen).nextStartedActivity
        assertEquals(RouteMapActivity::class.java.name, map.component!!.className)
        assertEquals("31", map.getParcelableExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", RouteCodeResult::class.java)!!.getCode())
        // The map opens in the direction shown, here FORWARD.
        assertEquals("FORWARD", map.getStringExtra("com.evsaro.baseapp.ui.base.intent_direction"))
    }

    @Test
    fun pricesOpenWhileTheScreenIsRecreatedCloseInsteadOfShowingNoPrices() {
        val screen = routeFromHome("31")
        stations(screen) { true }
        screen.findViewById<View>(R.id.button_to_route_prices)!!.performClick()
        runUntil { screen.routePricesDialog?.takeIf { it.dialog?.isShowing == true } }

        // After recreation, the prices dialog fragment must be gone rather than shown again.
        val again = opened!!.recreate().get()
        stations(again) { true }
        assertEquals(emptyList<Any>(), again.supportFragmentManager.fragments.filterIsInstance<RoutePricesDialogFragment>())
    }

    @Test
    fun aStarredRouteOpenedAgainShowsTheFilledStar() {
        val screen = routeFromHome("31")
        screen.binding.toolbar.menu.performIdentifierAction(R.id.app_bar_menu_fav, 0)
        // The activity's result code turns 2 once the star action is taken.
        runUntil { shadowOf(screen).resultCode.takeIf { it == 2 } }
        // The first screen is destroyed before the route is opened again; routeFromHome then
        // replaces opened.
        opened!!.pause().stop().destroy()
        val star = routeFromHome("31").binding.toolbar.menu.findItem(R.id.app_bar_menu_fav)
        // The icon's source resource shows the star as filled.
        runUntil { star.takeIf { shadowOf(it.icon).createdFromResId == R.drawable.ic_start_24 } }
    }
}
