/*
 * Opens the balance query from home and runs one query screen through three typed numbers and then
 * one held card, in that order. search sets the query without submitting it and then clicks the
 * query button, so both the length check and the lookup are reached through the button.
 */
package com.evsaro.baseapp.ui.common.balancetransactions

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.DeviceWithBackend
import start.awaitText
import start.NfcReader
import start.awaitDialog
import start.openHome
import start.opened
import start.tapText
import unnamed.formatCurrency

/** Home's balance query shows a card typed or held to the phone; a short or unknown number is refused. */
@RunWith(RobolectricTestRunner::class)
class BalanceTransactionActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun cardQueriedByNumberOrTagShowsItsBalanceAndLastTransactionAndBadNumbersAreRefused() {
        // The reader is switched on before any screen opens, and the held card at the end relies
        // on it.
        NfcReader.switchOn(app)
        val home = openHome()
        home.binding.balanceButton.performClick()
        val screen = opened(home, BalanceTransactionActivity::class.java)
        val query = screen.get()

        fun search(number: String) {
            query.binding.cardSearchView.setQuery(number, false)
            query.binding.querySearchButton.performClick()
        }

        // Five digits is below the six-digit minimum that the dialog names.
        search("10123")
        awaitDialog(query, "Please enter least six card number.")

        // Ten digits pass the length check, yet this number is still refused.
        search("1099999999")
        awaitDialog(query, "Card number not valid.")

        search("1000067890")
        // awaitText returns the texts it found once 7.25 shows. The same list is then checked for
        // the number, the type and 20.0.
        val texts = awaitText({ query.window.decorView }, formatCurrency(7.25))
        assertTrue(texts.toString(), texts.containsAll(listOf("1000067890", "STUDENT", formatCurrency(20.0))))
        // The card's details open on its last transaction.
        tapText(query.window.decorView, "Card details")
        awaitText({ query.window.decorView }, "2024-03-01T07:50:00")

        // The held tag is answered on the same query screen without any typing, and it shows a
        // different balance from the typed card.
        NfcReader.holdCard(screen, "04A1B2C3D4E5F6")
        awaitText({ query.window.decorView }, formatCurrency(42.5))
    }
}
