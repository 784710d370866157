package com.evsaro.baseapp.ui.virtual.addcard

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivityTest.Companion.openCardList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.DeviceWithBackend
import start.awaitText
import start.awaitDialog
import start.logIn
import start.openHome
import start.opened
import start.runUntil
import start.tapDialogButton

/** A card added from the card list shows in the list and on home; an unknown number or a missing name is refused. */
@RunWith(RobolectricTestRunner::class)
class AddPhysicalCardActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun addedCardShowsInTheListAndOnHomeAndBadEntriesAreRefused() {
        logIn(app, "5551234567", "Secret123")
        val list = openCardList(openHome())
        list.get().binding.addButton.performClick()
        val screen = opened(list.get(), AddPhysicalCardActivity::class.java).get()
        list.pause().stop()

        fun add(number: String, name: String) = with(screen.binding) {
            cardIdEditText.setText(number)
            cardNameEditText.setText(name)
            addButton.performClick()
        }

        add("1000055555", "")
        assertEquals("Card alias can not be null.", screen.binding.cardNameTextInputLayout.error?.toString())

        add("1000000001", "Work card")
        awaitDialog(screen, "No card with this number")

        add("1000055555", "Work card")
        awaitDialog(screen, "The card was added to your cards")
        tapDialogButton(screen, positive = false)
        runUntil { screen.takeIf { it.isFinishing } }

        // Back on the list, and on home.
        list.restart().resume()
        // The new card is the list's last row, below the "create virtual card" tile and the seeded cards: scrolled to.
        awaitText({ list.get().binding.cardRecycler.apply { scrollToPosition(adapter!!.itemCount - 1) } }, "Work card")
        val home = openHome()
        awaitText({ home.window.decorView }, "Work card")
    }
}
