/*
 * Goes from the splash screen to home, and from home's departure-times button to the filterable
 * route list, then opens a route's timetable from its row. Each hop takes the intent recorded by
 * the previous activity's shadow and builds the next activity from it, so the screens are driven
 * one at a time. routes waits for a code to appear in the list, and open clicks the row whose
 * texts hold the code. The three tests cover search with the timetable's day tabs, the filters
 * with the direction switch, and a single chip.
 */
package com.evsaro.baseapp.ui.common.departuretimes

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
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

/** Departure times, from home's button through the route list. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the lists lay out all their rows.
@Config(qualifiers = "h3000dp")
class DepartureTimesActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    /** The route list that home's [button] opens. */
    private fun routeListFromHome(button: Int): FilterableListActivity {
        // The splash moves on by itself, and runUntil waits for the intent that it starts.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(MainActivity::class.java, runUntil { shadowOf(splash).nextStartedActivity }).setup().get()
        home.findViewById<View>(button)!!.performClick()
        // The intent that the button started is captured right after the click.
        return Robolectric.buildActivity(FilterableListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Waits until the list's visible texts include wanted, then returns those texts.
     */
    private fun routes(list: FilterableListActivity, wanted: String) = runUntil {
        visibleTexts(list.findViewById<View>(R.id.list)!!).takeIf { wanted in it }
    }

    /** Taps the route [code] in the list and gives the screen it opened. */
    private fun open(list: FilterableListActivity, code: String): Intent {
        val rows = list.findViewById<RecyclerView>(R.id.list)!!
        (0 until rows.childCount).map { rows.getChildAt(it)!! }.first { code in visibleTexts(it) }.performClick()
        return shadowOf(list).nextStartedActivity
    }

    @Test
    fun aRoutesTimetableListsItsDeparturesByHourAndDay() {
        val list = routeListFromHome(R.id.departure_times_button)
        routes(list, "M1")
        // The search narrows the routes by name.
        list.findViewById<View>(R.id.search_layout)!!.findViewById<EditText>(R.id.search_text)!!.setText("hospital")
        // The text hospital leaves one route, 22, Old Town - Hospital. The wait ends once route 10
        // has gone from the list.
        assertEquals(listOf("22", "Old Town - Hospital"), runUntil { visibleTexts(list.findViewById<View>(R.id.list)!!).takeIf { "10" !in it } })

        // Clearing the search brings route 10 back before it is opened.
        list.findViewById<View>(R.id.search_layout)!!.findViewById<EditText>(R.id.search_text)!!.setText("")
        routes(list, "10")
        val times = Robolectric.buildActivity(DepartureTimesActivity::class.java, open(list, "10")).setup().get()
        val weekday = runUntil { visibleTexts(times.binding.routeScheduleList).takeIf { "18:45" in it } }
        // Hour headers and times alternate, each hour followed by its departures: 06 then 06:30,
        // 07 then 07:00 and 07:30, and so on up to 18:45.
        assertEquals(listOf("06", "06:30", "07", "07:00", "07:30", "08", "08:15", "12", "12:00", "18", "18:45"), weekday)

        // Sunday has no departures on this route: the not-found text.
        times.findViewById<TabLayout>(R.id.schedule_day_tabs)!!.getTabAt(2)!!.select()
        runUntil { times.binding.errorText.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Departure time not found.", times.binding.errorText.text.toString())
        // The schedule list is hidden, not just left empty, while the error shows.
        assertEquals(View.GONE, times.binding.routeScheduleList.visibility)
    }

    @Test
    fun theTransportFiltersShowAndChangeDirectionShowsTheOtherDirectionsTimes() {
        val list = routeListFromHome(R.id.departure_times_button)
        // The transport types' filter strip.
        runUntil { visibleTexts(list.findViewById<View>(R.id.filters_list)!!).takeIf { "Bus" in it } }
        routes(list, "31")
        val times = Robolectric.buildActivity(DepartureTimesActivity::class.java, open(list, "31")).setup().get()
        // 09:15 is one of route 31's times in the direction that opens first.
        runUntil { visibleTexts(times.binding.routeScheduleList).takeIf { "09:15" in it } }
        times.binding.changeDirectionButton.performClick()
        // After the switch there are two hours with one time each, 07:45 and 10:15.
        assertEquals(listOf("07", "07:45", "10", "10:15"), runUntil { visibleTexts(times.binding.routeScheduleList).takeIf { "10:15" in it } })
    }

    @Test
    fun aTransportChipNarrowsTheRoutesToItsTypeAndASecondTapShowsThemAll() {
        val list = routeListFromHome(R.id.departure_times_button)
        routes(list, "10")
        // The chips sit side by side: Metro is on screen beside Bus.
        val chips = list.findViewById<RecyclerView>(R.id.filters_list)!!
        // The chip is found again on each call rather than kept. The cast to Chip? keeps the wait
        // going until a Chip reading only Metro is on screen.
        fun metro() = runUntil { (0 until chips.childCount).map { chips.getChildAt(it) }.firstOrNull { visibleTexts(it) == listOf("Metro") } as Chip? }
        metro().performClick()
        // Metro leaves the single route M1, Airport - City Square, and route 10 drops out.
        assertEquals(listOf("M1", "Airport - City Square"), runUntil { visibleTexts(list.findViewById<View>(R.id.list)!!).takeIf { "10" !in it } })
        // The chip stays checked once its filter has applied.
        assertTrue(metro().isChecked)
        metro().performClick()
        // The second tap unchecks Metro, and route 10 is listed again.
        routes(list, "10")
    }
}
