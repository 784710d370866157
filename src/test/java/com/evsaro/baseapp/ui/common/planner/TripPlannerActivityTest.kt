/*
 * Runs the trip planner under Robolectric on a tall, wide screen, with each test building the
 * activity directly. choose types into a from or to field and clicks the matching row in the
 * search results list. The plan button is only pressed once its translationX is back at 0f.
 * Outcomes are read from the first plan's step list, from the latest toast, or from the prompt
 * text of the station list fragment. The last test checks that back closes the planner before any
 * point is chosen.
 */
package com.evsaro.baseapp.ui.common.planner

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.DeviceWithBackend
import start.runUntil
import start.visibleTexts
import unnamed.TripStationListFragment

/** A trip planned between two stops found by name, and a place no trip reaches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h3000dp")
class TripPlannerActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    /** Types [text] into [field] and picks the search result named [name]. */
    private fun choose(screen: TripPlannerActivity, field: TextInputLayout, text: String, name: String) {
        // The field is focused before its text is set, as a user's typing would go.
        field.editText!!.requestFocus()
        field.editText!!.setText(text)
        // A missing results list returns null early, so runUntil retries. Only laid-out children
        // are searched, so the wanted row must be among the rendered ones.
        val row = runUntil {
            val results = screen.findViewById<RecyclerView>(R.id.list) ?: return@runUntil null
            (0 until results.childCount).map { results.getChildAt(it) }.firstOrNull { name in visibleTexts(it) }
        }
        row.performClick()
    }

    @Test
    fun tripPlannedBetweenTwoStops() {
        val screen = Robolectric.buildActivity(TripPlannerActivity::class.java).setup().get()
        choose(screen, screen.binding.inputFrom, "old", "Old Town")
        choose(screen, screen.binding.inputTo, "univ", "University")
        // Waits until the plan button's translationX is back at 0f before clicking it.
        runUntil { screen.binding.planButton.takeIf { it.translationX == 0f } }.performClick()

        val plans = runUntil { screen.findViewById<RecyclerView>(R.id.plan_recycler)?.takeIf { it.childCount > 0 } }
        // Route 31 runs from Old Town to University round by Central Station; the fastest plan rides 22 to City Square and changes onto 10.
        val first = plans.getChildAt(0).requireViewById<RecyclerView>(R.id.steps_recycler)
        // Only route numbers are kept from the first plan's step texts. The order 22 then 10
        // checks both the change and that 31 is not in that plan.
        assertEquals(listOf("22", "10"), visibleTexts(first).filter { it in listOf("10", "22", "31") })
    }

    @Test
    fun aPlaceNoRouteReachesFindsNoPlan() {
        val screen = Robolectric.buildActivity(TripPlannerActivity::class.java).setup().get()
        choose(screen, screen.binding.inputFrom, "old", "Old Town")
        // The destination is a map point instead of a search result. It lies where no seeded route
        // goes.
        screen.onMapPointSelected(LatLng(41.0082, 28.9784), false)
        runUntil { screen.binding.planButton.takeIf { it.translationX == 0f } }.performClick()
        runUntil { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.plan_not_found) } }
        // After the not-found toast, the plan button is still shown so another attempt can be
        // made.
        assertEquals(View.VISIBLE, screen.binding.planButton.visibility)
    }

    @Test
    fun aTapOnTheEmptyResultsBringsTheSearchPromptBack() {
        val screen = Robolectric.buildActivity(TripPlannerActivity::class.java).setup().get()
        screen.binding.inputFrom.editText!!.requestFocus()
        screen.binding.inputFrom.editText!!.setText("nowhere")
        val stations = runUntil { screen.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? TripStationListFragment } }
        // With no matching station, the fragment's prompt switches to the not-found text.
        runUntil { stations.binding.tvTypeStation.text.toString().takeIf { it == screen.getString(R.string.search_not_found) } }
        // A finger's tap on the empty list, through the list's parent as a touch comes.
        val list = runUntil { stations.binding.list.takeIf { it.height > 0 } }
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP with the same times make the tap. The coordinates are in the parent's
        // space because the events go to the parent.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (list.parent as ViewGroup).dispatchTouchEvent(MotionEvent.obtain(now, now, action, list.left + 10f, list.top + 10f, 0))
        }
        runUntil { stations.binding.tvTypeStation.text.toString().takeIf { it == screen.getString(R.string.type_to_search) } }
    }

    @Test
    fun backBeforeAnyPointIsChosenClosesThePlanner() {
        val screen = Robolectric.buildActivity(TripPlannerActivity::class.java).setup().get()
        // Back goes through the dispatcher, as the system back would.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
