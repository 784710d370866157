/*
 * Checks the card list reached from home's quick menu and what a tapped card starts. It also holds
 * openCardList, which the add-card and virtual-card tests use to reach the same list.
 */
package com.evsaro.baseapp.ui.virtual.cardlist

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.awaitText
import start.logIn
import start.openHome
import start.opened
import start.runUntil
import start.tapText
import unnamed.QuickMenuViewHolder
import unnamed.formatCurrency

/** Home's cards entry lists the user's cards; a card opens its detail. */
@RunWith(RobolectricTestRunner::class)
class CardListActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun listShowsTheUsersCardsAndACardOpensItsDetail() {
        logIn(app, "5551234567", "Secret123")
        val list = openCardList(openHome()).get()

        // Waits for one card's alias, then checks the rest against the same snapshot: the other
        // alias and both balances.
        val texts = awaitText({ list.window.decorView }, "Student card")
        assertTrue(texts.toString(), texts.containsAll(listOf("My card", formatCurrency(42.5), formatCurrency(7.25))))

        tapText(list.window.decorView, "Student card")
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(PhysicalCardDetailActivity::class.java.name, detail.component!!.className)
        // The detail receives the tapped card as a UserCardListModel whose mifareId is the Student
        // card's number.
        assertEquals("04F6E5D4C3B2A1", detail.getParcelableExtra("com.evsaro.baseapp.ui.virtual.card.physical.card_model", UserCardListModel::class.java)!!.mifareId)
    }

    companion object {
        /** Home's first quick-menu entry, the user's cards. */
        fun openCardList(home: com.evsaro.baseapp.ui.virtual.main.MainActivity) = run {
            // Position 0 of the quick menu is the cards entry, and its view holder is null until
            // the list has laid it out.
            val holder = runUntil { home.binding.quickMenuList.findViewHolderForAdapterPosition(0) as QuickMenuViewHolder? }
            holder.binding.button.performClick()
            // Returns what opened gives, which callers use both to get the list and to pause, stop
            // and restart it.
            opened(home, CardListActivity::class.java)
        }
    }
}
