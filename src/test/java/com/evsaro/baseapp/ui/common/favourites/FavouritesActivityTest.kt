/*
 * Checks that favourites starred on the station detail and route stations screens outlive those
 * screens and are read back by a newly built favourites screen, one route on the first tab and one
 * station on the second. Swiping a row through the adapters' swipe callbacks removes it once its
 * snackbar goes away, which a reopened screen confirms with its not-found texts. The second test
 * unstars the station while the favourites screen is paused and checks resuming leaves no stale
 * row.
 */
package com.evsaro.baseapp.ui.common.favourites

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.coreapp.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.DeviceWithBackend
import start.awaitText
import start.runUntil
import start.visibleTexts
import unnamed.FavouriteRoutesAdapter
import unnamed.FavouriteRoutesSwipeCallback
import unnamed.FavouriteStationsAdapter
import unnamed.FavouriteSwipeCallback

/** A station and a route starred on their screens are the favourites, kept in the app's database for the favourites screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class FavouritesActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    /**
     * One string per child row, its visible texts joined by spaces, e.g. 31 and Old Town -
     * University give 31 Old Town - University; only rows the RecyclerView has laid out are
     * children, which the tall screen qualifier on the class helps.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { visibleTexts(list.getChildAt(it)).joinToString(" ") }

    @Test
    fun starredStationAndRouteAreTheFavouritesAfterARestartUntilSwipedAway() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Old Town's detail, as the smart stations list opens it, and its star.
        val station = ActiveStationModel(1004, "Old Town", 1, 1, "39.9410", "32.8640", null)
        // The controller is kept, not just the activity, so the screen can later be paused,
        // stopped and destroyed before the favourites are read.
        val detailScreen = Robolectric.buildActivity(SmartStationDetailActivity::class.java,
            Intent(app, SmartStationDetailActivity::class.java).putExtra("intent_active_station_model", station)).setup()
        val detail = detailScreen.get()
        detail.getBinding().toolbar.menu.performIdentifierAction(R.id.favorite_button, 0)
        // takeIf keeps the lambda null while favoriteFlow is false, so the wait ends only once the
        // star has taken effect.
        runUntil { detail.viewModel.favoriteFlow.value.takeIf { it } }

        // Route 31, one of the routes passing it (its route row, not a remaining-time row naming it): its stations screen and its star.
        val routes = detail.requireViewById<RecyclerView>(R.id.routes_list)
        // Each row is searched for a container whose texts include the route's name; rows without
        // one, or naming another route, give null, and the first match is clicked.
        runUntil { (0 until routes.childCount).map { routes.getChildAt(it) }.firstNotNullOfOrNull { row -> row.findViewById<android.view.View>(R.id.container)?.takeIf { "Old Town - University" in visibleTexts(row) } } }
            .performClick()
        // The route screen is built from whatever intent the row click started on the detail
        // screen.
        val routeScreen = Robolectric.buildActivity(RouteStationsActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        routeScreen.get().binding.toolbar.menu.performIdentifierAction(R.id.app_bar_menu_fav, 0)
        // The star stores the route in the background, then shows it stored (the screen's result 2).
        runUntil { shadowOf(routeScreen.get()).resultCode.takeIf { it == 2 } }

        // The screens close; the favourites screen opens afresh and reads them back.
        routeScreen.pause().stop().destroy()
        detailScreen.pause().stop().destroy()
        val favouritesScreen = Robolectric.buildActivity(FavouritesActivity::class.java).setup()
        val favourites = favouritesScreen.get()
        // The routes tab shows first; its list is awaited until exactly one row is laid out.
        val favouriteRoutes = runUntil { favourites.findViewById<RecyclerView>(R.id.favourite_routes_recycler)?.takeIf { it.childCount == 1 } }
        assertEquals(listOf("31 Old Town - University"), rows(favouriteRoutes))
        // Tab 1 holds the stations, in a RecyclerView with a different id.
        favourites.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val favouriteStations = runUntil { favourites.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 1 } }
        assertEquals(listOf("1004 Old Town"), rows(favouriteStations))

        // The route swiped away and not taken back ("Get back") while its snackbar shows is gone when the screen opens again.
        favourites.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        // The swipe callback is built and given a left swipe directly instead of a drag, on the
        // first route row.
        FavouriteRoutesSwipeCallback(favouriteRoutes.adapter as FavouriteRoutesAdapter, favourites)
            .onSwiped(favouriteRoutes.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // The snackbar text is awaited to appear and then vanish, so its window passes without Get
        // back being pressed and the removal goes through.
        runUntil { visibleTexts(favourites.window.decorView).takeIf { "Wait for route removal" in it } }
        runUntil { visibleTexts(favourites.window.decorView).takeIf { "Wait for route removal" !in it } }
        // So is the station, swiped on its own tab.
        favourites.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        FavouriteSwipeCallback(favouriteStations.adapter as FavouriteStationsAdapter, favourites)
            .onSwiped(favouriteStations.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        runUntil { visibleTexts(favourites.window.decorView).takeIf { "Wait for station removal" in it } }
        runUntil { visibleTexts(favourites.window.decorView).takeIf { "Wait for station removal" !in it } }
        // Destroying and rebuilding the screen makes the not-found texts come from what was
        // stored, not from the swiped adapters.
        favouritesScreen.pause().stop().destroy()
        val reopened = Robolectric.buildActivity(FavouritesActivity::class.java).setup().get()
        awaitText({ reopened.window.decorView }, "Favourite routes not found.")
        reopened.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        awaitText({ reopened.window.decorView }, "Favourite stations not found.")
    }

    @Test
    fun aStationUnstarredWhileTheFavouritesWaitLeavesOnlyTheNotFoundTextOnReturn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val station = ActiveStationModel(1004, "Old Town", 1, 1, "39.9410", "32.8640", null)
        val detail = Robolectric.buildActivity(SmartStationDetailActivity::class.java,
            Intent(app, SmartStationDetailActivity::class.java).putExtra("intent_active_station_model", station)).setup().get()
        detail.getBinding().toolbar.menu.performIdentifierAction(R.id.favorite_button, 0)
        runUntil { detail.viewModel.favoriteFlow.value.takeIf { it } }
        // The favourites screen opens while the detail screen is still alive, and the station
        // tab's single row is awaited before the unstar.
        val favouritesScreen = Robolectric.buildActivity(FavouritesActivity::class.java).setup()
        val favourites = favouritesScreen.get()
        favourites.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        runUntil { favourites.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 1 } }

        // The star taken off on the station's detail, then back to the favourites.
        favouritesScreen.pause()
        detail.getBinding().toolbar.menu.performIdentifierAction(R.id.favorite_button, 0)
        // favoriteFlow turning false shows the unstar was handled before the favourites screen
        // resumes.
        runUntil { detail.viewModel.favoriteFlow.value.takeIf { !it } }
        favouritesScreen.resume()
        // On resume the list must refresh: the not-found text has to appear and no visible text
        // may still name Old Town.
        val shown = awaitText({ favourites.window.decorView }, "Favourite stations not found.")
        assertEquals(emptyList<String>(), shown.filter { "Old Town" in it })
    }
}
