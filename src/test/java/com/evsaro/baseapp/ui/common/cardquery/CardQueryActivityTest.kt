/*
 * Builds the card query screen on its own and submits two numbers through its search view and
 * button: first an unknown one, then a known one.
 */
package com.evsaro.baseapp.ui.common.cardquery

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.DeviceWithBackend
import start.awaitDialog
import start.awaitText
import unnamed.formatCurrency

/** The connection-error screen's card query: a typed number lists the card's balance; an unknown one is not found. */
@RunWith(RobolectricTestRunner::class)
class CardQueryActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun typedNumberListsTheCardAndAnUnknownOneIsNotFound() {
        val screen = Robolectric.buildActivity(CardQueryActivity::class.java).setup().get()

        screen.binding.searchView.setQuery("1099999999", false)
        screen.binding.searchButton.performClick()
        // The unknown number gets a dialog and not an empty list.
        awaitDialog(screen, "Card info not found.")

        screen.binding.searchView.setQuery("1000012345", false)
        screen.binding.searchButton.performClick()
        // The known card counts as found once its balance, formatted with formatCurrency, is on
        // screen.
        awaitText({ screen.window.decorView }, formatCurrency(42.5))
    }
}
