/*
 * Runs the dealer-centres screen on a tall display, so every row of both lists is laid out as a
 * child view and childCount equals the number of entries. The first test grants location, moves
 * LocationStandIn to Central Station, and reads the centre list and the type filters. The second
 * test grants nothing and waits for markers on the last map that MapStandIn recorded.
 */
package com.evsaro.baseapp.ui.common.dealers

import android.Manifest
import android.app.Application
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import start.MapStandIn
import start.runUntil
import start.visibleTexts

/** The dealers, kiosks and card centres, nearest first, and the type filters that switch them on and off. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class DealerCentersActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    /**
     * Takes the first visible text of each laid-out row, which is the centre's name.
     */
    private fun firstTexts(list: RecyclerView): List<String> =
        (0 until list.childCount).map { visibleTexts(list.getChildAt(it)).first() }

    @Test
    fun centresNearestFirstAndFilteredByType() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // At Central Station.
        LocationStandIn.moveTo(39.9208, 32.8541)
        val screen = Robolectric.buildActivity(DealerCentersActivity::class.java).setup().get()
        // Focusing the search opens the list sheet.
        screen.requireViewById<SearchView>(R.id.search_view).requestFocus()
        val centres = screen.requireViewById<RecyclerView>(R.id.list)
        val filters = screen.requireViewById<RecyclerView>(R.id.dealer_type_list)
        // Both the four centres and the three filter types must be present before anything is
        // read.
        runUntil { centres.takeIf { it.childCount == 4 && filters.childCount == 3 } }
        // Nearest first from 39.9208, 32.8541, so the card centre at Central Station leads.
        assertEquals(listOf("Central Station Card Centre", "City Square Dealer", "Old Town Kiosk", "University Dealer"), firstTexts(centres))
        // Index 1 of each filter row's visible texts is the label with its count. The counts 1 + 2
        // + 1 add up to the four centres.
        assertEquals(listOf("Card centres (1)", "Dealers (2)", "Kiosks (1)"), (0 until 3).map { visibleTexts(filters.getChildAt(it))[1] })

        // Switching the dealers off leaves the card centre and the kiosk; switching them on again brings them back.
        filters.getChildAt(1).performClick()
        // Removing the 2 dealers from 4 centres leaves 2 rows.
        runUntil { centres.takeIf { it.childCount == 2 } }
        assertEquals(listOf("Central Station Card Centre", "Old Town Kiosk"), firstTexts(centres))
        filters.getChildAt(1).performClick()
        runUntil { centres.takeIf { it.childCount == 4 } }
    }

    @Test
    fun centresShowOnTheMapWithoutTheLocationPermission() {
        Robolectric.buildActivity(DealerCentersActivity::class.java).setup()
        // No location permission is granted here, yet markers must still appear.
        runUntil { MapStandIn.maps.lastOrNull()?.markers?.takeIf { it.isNotEmpty() } }
    }
}
